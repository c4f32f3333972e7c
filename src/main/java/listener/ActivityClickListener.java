package listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralterix.android.health.R;
import com.ralterix.android.health.ui.activity.WriteOffActivity;
import com.ralterix.android.health.ui.activity.test.BloodPressureTestNewCameraActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Taps on the views of several screens, told apart by code. The blood-pressure test entry screen
 * uses 0 (back: close), 1 (description: the test notes) and 2 (start: the camera measurement); the
 * write-off screen 20 (confirm: write the account off); the memo reader 19 (back: close).
 */
public final class ActivityClickListener implements Function1<View, Unit> {
    public final Activity activity;
    public final int code;

    public ActivityClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    /** The notes on how to take the test, in a dialog closed by its button. */
    public static void showTestNotes(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.bp_test_notes_title)
                .setMessage(R.string.bp_test_notes)
                .setPositiveButton(R.string.bp_test_notes_ok, null)
                .show();
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        switch (this.code) {
            case 0:
            case 19:
                this.activity.finish();
                break;
            case 1:
                showTestNotes(this.activity);
                break;
            case 2:
                this.activity.startActivity(new Intent(this.activity, BloodPressureTestNewCameraActivity.class));
                break;
            case 20:
                WriteOffConfirm.confirmWriteOff((WriteOffActivity) this.activity);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
