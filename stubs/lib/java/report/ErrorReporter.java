// Stand-in for the Alipay SDK's internal error report: writes the error to logcat; nothing is sent.
package report;

import android.app.Activity;
import android.util.Log;

import launch.SchemeLauncher;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void reportError(Activity activity, SchemeLauncher.BizContext info, String code) {
        Log.w("ErrorReporter", code);
    }
}
