package listener;

import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewCameraActivity;

import java.io.IOException;

/**
 * Ties the camera preview to the SurfaceView: the preview starts once both the camera (opened by
 * CameraPermissionAction) and the surface are there, and stops when the surface goes. The camera
 * itself is released by the activity's onDestroy.
 */
public final class CameraSurfaceCallback implements SurfaceHolder.Callback {
    public final BloodPressureTestNewCameraActivity activity;

    public CameraSurfaceCallback(BloodPressureTestNewCameraActivity activity) {
        this.activity = activity;
    }

    /** Starts the preview on the holder's surface, unless it runs or the surface is not made yet. */
    public static void startPreview(BloodPressureTestNewCameraActivity activity, SurfaceHolder holder) {
        Camera camera = activity.camera;
        Surface surface = holder.getSurface();
        if (camera == null || activity.previewing || (surface != null && !surface.isValid())) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            return;
        }
        camera.setDisplayOrientation(90);
        camera.startPreview();
        activity.previewing = true;
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview(this.activity, holder);
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override // android.view.SurfaceHolder.Callback
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (this.activity.camera != null && this.activity.previewing) {
            this.activity.camera.stopPreview();
            this.activity.previewing = false;
        }
    }
}
