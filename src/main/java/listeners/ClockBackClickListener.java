/*
 * Closes ClockActivity when a view whose listener was built with code 10 is tapped; with any other
 * code, taps are ignored.
 */
package listeners;

import android.view.View;

import com.ralterix.android.health.ui.activity.ClockActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Taps on the clock screen: 10 back (close). */
public final class ClockBackClickListener implements Function1<View, Unit> {
    public final ClockActivity activity;
    public final int code;

    public ClockBackClickListener(ClockActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public Unit invoke(View view) {
        // The code is fixed at construction, so one instance either always closes the screen or
        // never does.
        if (code == 10) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
