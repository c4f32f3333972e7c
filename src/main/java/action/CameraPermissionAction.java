package action;

import android.hardware.Camera;

import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewCameraActivity;

import java.util.List;

import dialogs.RestartClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import listener.CameraSurfaceCallback;

/**
 * What the camera screen does once it may use the camera (code 15): opens the back camera with
 * its flash as a torch (the finger on the lens is lit through), starts the preview on the
 * SurfaceView and starts a measurement unless one is running.
 */
public final class CameraPermissionAction implements Function0<Unit> {
    public final BloodPressureTestNewCameraActivity activity;
    public final int code;

    public CameraPermissionAction(BloodPressureTestNewCameraActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        BloodPressureTestNewCameraActivity activity = this.activity;
        if (activity.camera == null) {
            // null when the device has no back camera
            activity.camera = Camera.open();
            if (activity.camera == null) {
                return Unit.INSTANCE;
            }
            Camera.Parameters parameters = activity.camera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                activity.camera.setParameters(parameters);
            }
            CameraSurfaceCallback.startPreview(activity, activity.binding.surfaceView.getHolder());
        }
        RestartClickListener.start(activity.binding, activity);
        return Unit.INSTANCE;
    }
}
