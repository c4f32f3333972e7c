// Stand-in for the blood-glucose meter (Bluetooth) layer, which is a device this host does not
// have: a search finds no meter. It answers on the main thread, after the caller's own work, as a
// search that ends would.
package device;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public final class GlucometerScanner {
    private GlucometerScanner() {
    }

    /** Searches for glucometers nearby and hands the names of those found to onDone: none here. */
    public static void search(Callback onDone) {
        new Handler(Looper.getMainLooper()).post(() -> onDone.onDone(Collections.emptyList()));
    }

    /** Told the names of the meters a search found. */
    public interface Callback {
        void onDone(List<String> names);
    }
}
