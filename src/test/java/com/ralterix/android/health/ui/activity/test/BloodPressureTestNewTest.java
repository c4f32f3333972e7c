/*
 * Drives the three screens of the blood pressure test under Robolectric: the tab fragment's Start
 * button, the entry activity with its notes, start and back controls, and the camera activity that
 * turns preview frames into a heart rate. Each test builds its own host or activity, clicks bound
 * views directly and reads results through Robolectric shadows: the next started intent, the
 * latest dialog and toast, and the shadow camera. The camera tests run the runtime permission flow
 * by hand. They read the request the activity made, grant or refuse it, and then call
 * onRequestPermissionsResult themselves before checking whether a camera was opened.
 */
package com.ralterix.android.health.ui.activity.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ralterix.android.health.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BloodPressureTestNewTest {

    /** Tab 1's Start opens the test's entry screen. */
    @Test
    public void tabStartOpensEntryScreen() {
        // A bare AppCompatActivity can host the fragment, and setup() takes it through create,
        // start and resume before the fragment is added.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BloodPressureTestNewFragment fragment = new BloodPressureTestNewFragment();
        // commitNow runs the transaction synchronously, so the fragment's view and binding exist
        // before the click below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.binding.submitButton.performClick();

        // getNextStartedActivity pops the oldest recorded intent and returns null when nothing was
        // started, so a missing launch fails here on getComponent.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BloodPressureTestNewActivity.class.getName(), started.getComponent().getClassName());
    }

    /** The entry screen's description shows the test notes, Start opens the camera screen, back closes it. */
    @Test
    public void entryNotesStartAndBack() {
        BloodPressureTestNewActivity activity = Robolectric.buildActivity(BloodPressureTestNewActivity.class).setup().get();

        activity.binding.mustDescAny.performClick();
        // android.R.id.message is the platform id of an alert dialog's message view, so this reads
        // the text the notes dialog shows.
        TextView notes = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.bp_test_notes), notes.getText().toString());

        activity.binding.mustStartAny.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BloodPressureTestNewCameraActivity.class.getName(), started.getComponent().getClassName());

        activity.binding.mustBackAny.performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Without the permission the explanation asks first; confirm and grant start the preview on
     * the host's camera, the 30 s countdown samples the pulse and shows the heart rate; restart
     * measures again.
     */
    @Test
    public void cameraPermissionPreviewCountdownResultRestart() {
        ActivityController<BloodPressureTestNewCameraActivity> controller =
                Robolectric.buildActivity(BloodPressureTestNewCameraActivity.class).setup();
        BloodPressureTestNewCameraActivity activity = controller.get();
        // setup() has already run onCreate through onResume, and Robolectric treats permissions as
        // denied until granted, so the explanation dialog should already be up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_confirm).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList("android.permission.CAMERA"), Arrays.asList(request.requestedPermissions));
        // Granting on the shadow makes later permission checks in the activity pass as well, not
        // only the callback delivered below.
        shadowOf(activity).grantPermissions("android.permission.CAMERA");
        // 0 is PackageManager.PERMISSION_GRANTED, given for the single requested permission.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});

        assertNotNull(activity.camera);
        assertTrue(shadowOf(activity.camera).isPreviewing());
        // 30 s of frames at 10 per second whose brightness pulses at 1.2 Hz: 72 beats a minute.
        for (int i = 0; i < 300; i++) {
            // Brightness swings between 88 and 168 around 128, one cycle about every 8.3 frames,
            // so 36 cycles over the 30 s; the (byte) cast keeps the low eight bits, so levels
            // above 127 are stored as negative Java bytes.
            byte level = (byte) (128 + 40 * Math.sin(2 * Math.PI * 1.2 * i / 10.0));
            byte[] frame = new byte[96];
            Arrays.fill(frame, level);
            shadowOf(activity.camera).invokePreviewCallback(frame);
            // Advancing the main looper 100 ms per frame keeps the simulated clock at 10 frames
            // per second, so the 300 iterations carry the countdown through its full 30 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The extra second past the last frame gives anything scheduled at the end of the
        // countdown time to run before the label is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView heartRate = activity.binding.mustCardSecondTv;
        assertEquals("心率 72 次/分", heartRate.getText().toString());

        activity.binding.mustRestartAny.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Restart has to put the label back to its placeholder and the timer back to the full 30
        // s, shown as 00:30.
        assertEquals("心率 --", heartRate.getText().toString());
        assertEquals("00:30", activity.binding.mustTimerText.getText().toString());

        // Destroying through the kept controller runs onDestroy, after which the shadow camera
        // must report that it was released.
        controller.destroy();
        assertTrue(shadowOf(activity.camera).isReleased());
    }

    /** Cancel closes the explanation without the camera; a refused request says why and opens no camera. */
    @Test
    public void refusedPermissionOpensNoCamera() {
        BloodPressureTestNewCameraActivity activity = Robolectric.buildActivity(BloodPressureTestNewCameraActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());

        // With the first explanation dismissed, tapping the preview overlay is expected to show
        // the explanation again, and its confirm starts a fresh request.
        activity.binding.rootView.findViewById(R.id.preview_overlay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // -1 is PackageManager.PERMISSION_DENIED, and nothing was granted on the shadow, so later
        // permission checks fail too.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1});

        assertNull(activity.camera);
        assertEquals(activity.getString(R.string.bp_test_camera_denied), ShadowToast.getTextOfLatestToast());
    }
}
