package listener;

import android.app.Activity;
import android.view.View;

import com.ralterix.android.health.ui.activity.WriteOffActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Taps on the views of several screens, told apart by code. The write-off screen uses 20 (confirm:
 * write the account off).
 */
public final class ActivityClickListener implements Function1<View, Unit> {
    public final Activity activity;
    public final int code;

    public ActivityClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        switch (this.code) {
            case 20:
                WriteOffConfirm.confirmWriteOff((WriteOffActivity) this.activity);
                break;
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
