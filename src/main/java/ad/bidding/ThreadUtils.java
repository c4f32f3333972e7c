package ad.bidding;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Thread helper of the ad adapter: SDK work runs on one background thread, view work is posted to
 * the main looper. markInitialized records in preferences that a deferred init has run.
 */
public final class ThreadUtils {
    public static final String PREFS = "ad_bidding_init";

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "ad-bidding");
        t.setDaemon(true);
        return t;
    });

    private ThreadUtils() {
    }

    public static Future<String> submit(Callable<String> task) {
        return EXECUTOR.submit(task);
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void markInitialized(Context context, String name) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(name, true).apply();
    }
}
