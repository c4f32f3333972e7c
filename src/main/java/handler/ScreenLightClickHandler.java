package handler;

import android.view.View;

import com.ralterix.android.health.ui.activity.ScreenLightActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Taps on the screen-light screen: 0 back (close), 1 the light switch and 2 the "light off" button (both flip the light). */
public final class ScreenLightClickHandler implements Function1<View, Unit> {
    public final ScreenLightActivity activity;
    public final int code;

    public ScreenLightClickHandler(ScreenLightActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public Unit invoke(View view) {
        if (code == 0) {
            activity.finish();
        } else {
            ScreenLightActivity.toggleLightState(activity);
        }
        return Unit.INSTANCE;
    }
}
