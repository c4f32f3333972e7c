// Stand-in for the Alipay SDK's internal scheme launcher: the activity it starts the pay scheme
// from, its biz context (with the application context) and the scheme status it reports back.
package launch;

import android.app.Activity;
import android.content.Context;

public final class SchemeLauncher {
    public Activity activity;
    public final BizContext info;
    public volatile String schemeStatus;

    public SchemeLauncher(Activity activity, Context appContext) {
        this.activity = activity;
        this.info = new BizContext(appContext);
    }

    /** Stand-in for the Alipay SDK's biz context. */
    public static final class BizContext {
        public final Context appContext;

        public BizContext(Context appContext) {
            this.appContext = appContext;
        }
    }
}
