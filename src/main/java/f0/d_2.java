package f0;

import android.view.View;

/** Forwarding names for the app's view-extension helpers: v = gone (GONE), G = visible (VISIBLE). */
public final class d_2 {
    private d_2() {
    }

    public static void v(View view) {
        view.setVisibility(View.GONE);
    }

    public static void G(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
