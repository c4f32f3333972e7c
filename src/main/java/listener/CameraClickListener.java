package listener;

import android.view.View;

import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewCameraActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Taps on the camera screen: 0 back (close), 1 description (the test notes), 2 the preview
 * overlay (measure: asks for the camera again if it was refused, else starts a measurement unless
 * one runs).
 */
public final class CameraClickListener implements Function1<View, Unit> {
    public final BloodPressureTestNewCameraActivity activity;
    public final int code;

    public CameraClickListener(BloodPressureTestNewCameraActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        switch (this.code) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                ActivityClickListener.showTestNotes(this.activity);
                break;
            default:
                this.activity.requestCameraPermission();
                break;
        }
        return Unit.INSTANCE;
    }
}
