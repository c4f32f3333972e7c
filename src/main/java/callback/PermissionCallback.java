package callback;

import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ralterix.android.health.R;
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewCameraActivity;

import action.CameraPermissionAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs after the user confirmed a permission explanation. Code 9: asks the system for the camera
 * permission; when it is granted the camera action runs, when it is refused a message says that
 * the test needs the camera.
 */
public final class PermissionCallback implements Function0<Unit> {
    public final int code;
    public final BloodPressureTestNewCameraActivity activity;
    public final CameraPermissionAction action;

    public PermissionCallback(int code, BloodPressureTestNewCameraActivity activity, CameraPermissionAction action) {
        this.code = code;
        this.activity = activity;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // Registered on the registry itself (not through the lifecycle), since the request comes
        // after the activity has started; the launcher unregisters once it has its answer.
        ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = this.activity.getActivityResultRegistry().register("camera_permission",
                new ActivityResultContracts.RequestPermission(), granted -> {
                    launcher[0].unregister();
                    if (granted) {
                        this.action.invoke();
                    } else {
                        Toast.makeText(this.activity, R.string.bp_test_camera_denied, Toast.LENGTH_SHORT).show();
                    }
                });
        launcher[0].launch("android.permission.CAMERA");
        return Unit.INSTANCE;
    }
}
