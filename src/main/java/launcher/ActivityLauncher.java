package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ralterix.android.health.ui.activity.ScreenLightActivity;

/**
 * The screens' companion launchers, told apart by code: 21 the screen light (ScreenLightActivity).
 * start(context) opens the screen.
 */
public final class ActivityLauncher {
    public final int code;

    public ActivityLauncher(int code, int unused) {
        this.code = code;
    }

    public void start(Context context) {
        if (code == 21) {
            Intent intent = new Intent(context, ScreenLightActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
