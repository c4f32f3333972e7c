package display;

import android.content.res.Resources;

/** Converts dp to pixels with the screen's density. */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static float dp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
