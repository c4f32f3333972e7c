// Stand-in for the Alipay SDK's internal event log: writes the event to logcat.
package logging;

import android.util.Log;

import launch.SchemeLauncher;

public final class EventLogger {
    private EventLogger() {
    }

    public static void logEvent(SchemeLauncher.BizContext info, String type, String code, String detail) {
        Log.i("EventLogger", type + " " + code + " " + detail);
    }

    public static void logError(SchemeLauncher.BizContext info, String type, String code, Throwable t) {
        Log.w("EventLogger", type + " " + code, t);
    }
}
