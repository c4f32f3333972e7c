/*
 * Runs one deferred action chosen by an integer code, so a caller can bundle a loader or launcher
 * with its slot data and a context and hand it off as a Runnable. Codes 0 to 2 call init on an ad
 * loader or bidding manager. Codes 5 to 9 and every other value call load on a loader. Each of
 * these loader branches then calls ThreadUtils.markInitialized with a context and this class's
 * name. Code 3 starts an activity through a scheme launcher, and code 4 shows a warning dialog.
 * All four fields are fixed at construction and read only in run.
 */
package ad.bidding;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

import dialog.CertWarningClickListener;
import dialog.CertWarningKeyListener;
import ksadapter.KsBannerLoader;
import ksadapter.KsDrawLoader;
import ksadapter.KsFullVideoLoader;
import ksadapter.KsNativeLoader;
import ksadapter.KsRewardLoader;
import ksadapter.KsSplashLoader;
import launch.SchemeLauncher;
import logging.EventLogger;
import report.ErrorReporter;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

public final class DeferredTask implements Runnable {
    /**
     * Selects the branch in run. Any value outside 0 to 9, negatives included, falls to the
     * default branch, which treats target as a KsDrawLoader.
     */
    public final int actionType;
    /**
     * Cast in run to the type the code expects, so pairing a code with the wrong target fails with
     * ClassCastException.
     */
    public final Object target;
    public final Object payload;
    /**
     * Usually a Context. In code 3 it is also the monitor used to wake a thread waiting on the
     * launcher's result.
     */
    public final Object context;

    /**
     * The argument order here is code, target, payload, context. The second constructor takes the
     * same values with the code last and context typed as Context.
     */
    public DeferredTask(int actionType, Object target, Object payload, Object context) {
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
        this.context = context;
    }

    @Override
    public void run() {
        switch (actionType) {
            case 0: {
                GdtLoader loader = (GdtLoader) target;
                MediationAdSlotValueSet adSlot = (MediationAdSlotValueSet) payload;
                Context app = (Context) context;
                loader.init(adSlot, app);
                ThreadUtils.markInitialized(app, DeferredTask.class.getName());
                break;
            }
            // Same as code 0, except init takes the application context first and the slot second.
            case 1: {
                GdtRewardLoader loader = (GdtRewardLoader) target;
                Context ctx = ((Context) context).getApplicationContext();
                MediationAdSlotValueSet adSlot = (MediationAdSlotValueSet) payload;
                HashMap adCache = GdtRewardLoader.adCache;
                loader.init(ctx, adSlot);
                ThreadUtils.markInitialized(((Context) context).getApplicationContext(), DeferredTask.class.getName());
                break;
            }
            case 2: {
                BiddingManager mgr = (BiddingManager) target;
                Context app = (Context) context;
                MediationAdSlotValueSet adSlot = (MediationAdSlotValueSet) payload;
                HashMap viewCache = BiddingManager.viewCache;
                mgr.init(app, adSlot);
                ThreadUtils.markInitialized(app, DeferredTask.class.getName());
                break;
            }
            case 3: {
                try {
                    SchemeLauncher launcher = (SchemeLauncher) target;
                    // Prefers the launcher's own activity. Without one it logs ErrActNull2 and
                    // falls back to the application context in launcher.info, and does nothing if
                    // that is also null.
                    if (launcher.activity != null) {
                        launcher.activity.startActivity((Intent) payload);
                    } else {
                        EventLogger.logEvent(launcher.info, "biz", "ErrActNull2", "");
                        if (launcher.info.appContext != null) {
                            launcher.info.appContext.startActivity((Intent) payload);
                        }
                    }
                } catch (Throwable t) {
                    // On any failure the error is logged as ErrActEx2 and reported as
                    // startActivityEx. Then schemeStatus becomes scheme_failed, and one thread
                    // waiting on the context object is woken so it can read the failed status.
                    SchemeLauncher launcher = (SchemeLauncher) target;
                    EventLogger.logError(launcher.info, "biz", "ErrActEx2", t);
                    launcher = (SchemeLauncher) target;
                    ErrorReporter.reportError(launcher.activity, launcher.info, "startActivityEx");
                    // notify needs the object's monitor to be held, or it throws
                    // IllegalMonitorStateException. Any throwable here is logged as BSAResultEx
                    // instead of escaping run.
                    synchronized (context) {
                        try {
                            ((SchemeLauncher) target).schemeStatus = "scheme_failed";
                            context.notify();
                        } catch (Throwable t2) {
                            SchemeLauncher launcher2 = (SchemeLauncher) target;
                            EventLogger.logError(launcher2.info, "biz", "BSAResultEx", t2);
                        }
                    }
                }
                break;
            }
            case 4: {
                // Builds a warning dialog on the activity passed as payload. Both buttons share
                // one listener, which is given this task.
                CertWarningClickListener listener = new CertWarningClickListener(this);
                Activity activity = (Activity) payload;
                AlertDialog.Builder b = new AlertDialog.Builder(activity);
                // Each button is added only when its label is non-empty. With a null positive
                // label, only the negative button is added.
                if (!TextUtils.isEmpty(null)) {
                    b.setPositiveButton(null, listener);
                }
                if (!TextUtils.isEmpty("确定")) {
                    b.setNegativeButton("确定", listener);
                }
                b.setTitle("安全警告");
                b.setMessage("安全连接证书校验无效，将无法保证访问数据的安全性，请安装支付宝后重试。");
                Dialog d = b.create();
                // Outside touches do not dismiss the dialog, and the key listener is attached
                // before show.
                d.setCanceledOnTouchOutside(false);
                d.setOnKeyListener(new CertWarningKeyListener());
                // Any throwable from show is caught and its stack trace written to a string, so
                // the task ends without rethrowing.
                try {
                    d.show();
                } catch (Throwable t) {
                    StringWriter sw = new StringWriter();
                    t.printStackTrace(new PrintWriter(sw));
                    sw.toString();
                }
                break;
            }
            // Codes 5 and 6 pass the application context and the slot to load, while codes 7, 8
            // and 9 pass only the slot. Codes 5, 6, 9 and the default give markInitialized the
            // application context; codes 7 and 8 give it the context as passed.
            case 5: {
                KsRewardLoader loader = (KsRewardLoader) target;
                Context app = ((Context) context).getApplicationContext();
                loader.load(app, (com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet) payload);
                ThreadUtils.markInitialized(((Context) context).getApplicationContext(), DeferredTask.class.getName());
                break;
            }
            case 6: {
                KsFullVideoLoader loader = (KsFullVideoLoader) target;
                Context app = ((Context) context).getApplicationContext();
                loader.load(app, (com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet) payload);
                ThreadUtils.markInitialized(((Context) context).getApplicationContext(), DeferredTask.class.getName());
                break;
            }
            case 7: {
                KsSplashLoader loader = (KsSplashLoader) target;
                loader.load((com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet) payload);
                ThreadUtils.markInitialized((Context) context, DeferredTask.class.getName());
                break;
            }
            case 8: {
                KsNativeLoader loader = (KsNativeLoader) target;
                loader.load((com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet) payload);
                ThreadUtils.markInitialized((Context) context, DeferredTask.class.getName());
                break;
            }
            case 9: {
                KsBannerLoader loader = (KsBannerLoader) target;
                loader.load((com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet) payload);
                ThreadUtils.markInitialized(((Context) context).getApplicationContext(), DeferredTask.class.getName());
                break;
            }
            default: {
                KsDrawLoader loader = (KsDrawLoader) target;
                loader.load((com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet) payload);
                ThreadUtils.markInitialized(((Context) context).getApplicationContext(), DeferredTask.class.getName());
                break;
            }
        }
    }

    /**
     * Same fields as the first constructor, with the code last.
     */
    public DeferredTask(Object target, Context context, Object payload, int actionType) {
        this.actionType = actionType;
        this.target = target;
        this.context = context;
        this.payload = payload;
    }
}
