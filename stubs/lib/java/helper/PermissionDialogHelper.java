package helper;

import android.app.Activity;
import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the ad SDK helper (interstitial, rewarded, banner and feed ads; no ad SDK is served
 * here). It loads nothing and shows nothing: it calls the callbacks the code passes as a finished
 * ad would, so the screens and the gates behind an ad run.
 */
public final class PermissionDialogHelper {
    /** The result a finished ad reports to its result callback. */
    public static final int RESULT_FINISHED = 0;

    private PermissionDialogHelper() {
    }

    /**
     * A full-screen ad (interstitial or rewarded) for the given placement code. It finishes at
     * once: the result callback gets {@link #RESULT_FINISHED}, then the close callback runs.
     */
    public static void request(int code, Activity activity, Function0<Unit> onClose,
                               Function1<? super Integer, Unit> onResult) {
        if (onResult != null) {
            onResult.invoke(RESULT_FINISHED);
        }
        if (onClose != null) {
            onClose.invoke();
        }
    }

    /**
     * A banner ad into the container. Nothing is added to the container; onLoaded runs as when the
     * ad is done. The last argument is the default-argument mask the callers pass; it is unused.
     */
    public static void loadBannerAd(Activity activity, ViewGroup container, Function0<Unit> onLoaded, int mask) {
        if (onLoaded != null) {
            onLoaded.invoke();
        }
    }

    /** A feed (native) ad into the container; like {@link #loadBannerAd}. */
    public static void loadFeedAd(Activity activity, ViewGroup container, Function0<Unit> onLoaded, int mask) {
        if (onLoaded != null) {
            onLoaded.invoke();
        }
    }
}
