/*
 * Wraps a NativeExpressADView as a mediation native ad and answers the mediation layer through two
 * parallel dispatchers, applyFunction and call, keyed by an integer code. Both handle the same
 * codes the same way: render, return the view, readiness, destroy, the destroyed flag, win and
 * loss notices, and the request id. When asyncMode is set, rendering, the notices and the request
 * id lookup go to ThreadUtils tasks instead of running inline. Destroy's follow-up is posted to
 * the main looper in either mode. destroyed is volatile, so a write on one thread is seen by reads
 * on others.
 */
package ad.bidding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd;
import com.bytedance.msdk.adapter.gdt.base.utils.MediationValueUtil;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.pi.LADI;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class NativeBiddingAd extends com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd {

    /**
     * Set elsewhere. Several codes check it for null before use, and readRequestId copies it to a
     * local first.
     */
    public NativeExpressADView adView;
    public volatile boolean destroyed;
    public BiddingManager manager;
    /**
     * When true, rendering, win and loss notices and the request id lookup run as ThreadUtils
     * tasks rather than on the calling thread.
     */
    public boolean asyncMode;

    public NativeBiddingAd(MediationAdLoaderBaseFunction loaderFunction, Function function) {
        super(loaderFunction, function);
    }

    /**
     * In async mode, submits RequestIdTask and waits at most 500 ms. A timeout, an interruption or
     * a task failure prints the trace and returns null. Otherwise it reads the id on the calling
     * thread.
     */
    public String getRequestIdBlocking() {
        if (asyncMode) {
            Future<String> future = ThreadUtils.submit(new RequestIdTask(this, 2));
            try {
                return future.get(500, TimeUnit.MILLISECONDS);
            } catch (Throwable t) {
                t.printStackTrace();
                return null;
            }
        }
        return readRequestId();
    }

    /**
     * Casts the view to LADI and returns its request_id extra as a string. Returns null when the
     * view or value is missing, and also when anything throws, including a failed cast.
     */
    public String readRequestId() {
        try {
            NativeExpressADView ad = adView;
            if (ad != null) {
                Object o = ((LADI) ad).getExtraInfo().get("request_id");
                if (o != null) {
                    return o.toString();
                }
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    @Override
    public ValueSet values() {
        return null;
    }

    @Override
    public <T> T applyFunction(int what, SparseArray valueSet, Class<T> valueType) {
        // 6083 renders the view. In async mode it posts AdActionTask code 4 instead; in sync mode
        // it skips a null view.
        if (what == 6083) {
            if (asyncMode) {
                ThreadUtils.post(new AdActionTask(this, 4));
            } else if (adView != null) {
                adView.render();
            }
            return MediationValueUtil.checkClassType(valueType);
        } else if (what == 6081) {
            if (isServerBidding()) {
                adView.setBidECPM(adView.getECPM());
            }
            return (T) adView;
        } else if (what == 8135) {
            return (T) Boolean.TRUE;
        } else if (what == 8109) {
            // 8109 sets the flag first, so 8120 reports true at once. It then removes the view
            // from the shared view cache and posts AdActionTask code 5 to the main thread.
            destroyed = true;
            HashMap viewCache = BiddingManager.viewCache;
            if (viewCache != null) {
                viewCache.remove(adView);
            }
            new Handler(Looper.getMainLooper()).post(new AdActionTask(this, 5));
            return MediationValueUtil.checkClassType(valueType);
        } else if (what == 8120) {
            return (T) Boolean.valueOf(destroyed);
        } else if (what == 8142) {
            // 8142 sends a win notice with the cpm truncated to int, so 12.7 sends 12. Exceptions
            // from sending are swallowed.
            IBidding gdtAd = (IBidding) adView;
            if (gdtAd != null) {
                try {
                    if (asyncMode) {
                        ThreadUtils.execute(new AdActionTask(this, 0));
                    } else {
                        gdtAd.sendWinNotification((int) getCpm());
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
            return MediationValueUtil.checkClassType(valueType);
        } else if (what == 8144) {
            // 8144 reads the loss map at key 8006 and acts only when bidding_lose_reason is a
            // BiddingLossReason. BiddingLossMapper converts that reason to the code passed as
            // sendLossNotification's second argument. A missing map, view or reason sends nothing.
            Map lossInfo = MediationValueUtil.objectValue(valueSet.get(8006), Map.class, null);
            if (lossInfo != null && adView != null) {
                try {
                    Object reason = lossInfo.get("bidding_lose_reason");
                    if (reason instanceof MediationConstant.BiddingLossReason) {
                        int gdtReason = BiddingLossMapper.toGdtReason((MediationConstant.BiddingLossReason) reason);
                        if (asyncMode) {
                            ThreadUtils.execute(new LossNotifyTask(this, gdtReason, 0));
                        } else {
                            adView.sendLossNotification(0, gdtReason, null);
                        }
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
            return MediationValueUtil.checkClassType(valueType);
        } else if (what == 8147) {
            // In async mode this can block the caller for up to 500 ms.
            return (T) getRequestIdBlocking();
        }
        // Unknown codes, like the handled ones without a result of their own, return what
        // checkClassType yields for the requested type.
        return MediationValueUtil.checkClassType(valueType);
    }

    @Override
    public <T> T call(int what, ValueSet valueSet, Class<T> valueType) {
        if (what == 6083) {
            if (asyncMode) {
                ThreadUtils.post(new AdActionTask(this, 1));
            } else {
                // Reads the field once, so the null check and render use the same reference.
                NativeExpressADView ad = adView;
                if (ad != null) {
                    ad.render();
                }
            }
            return MediationValueUtil.checkClassType(valueType);
        } else if (what == 6081) {
            if (isServerBidding()) {
                adView.setBidECPM(adView.getECPM());
            }
            return (T) adView;
        } else if (what == 8135) {
            return (T) Boolean.TRUE;
        } else if (what == 8109) {
            destroyed = true;
            HashMap viewCache = BiddingManager.viewCache;
            if (viewCache != null) {
                viewCache.remove(adView);
            }
            // Teardown here posts AdActionTask code 2, where applyFunction uses code 5.
            new Handler(Looper.getMainLooper()).post(new AdActionTask(this, 2));

            return MediationValueUtil.checkClassType(valueType);
        }

        if (what == 8120) {
            return (T) Boolean.valueOf(destroyed);
        } else if (what == 8142) {
            IBidding gdtAd = (IBidding) adView;
            if (gdtAd != null) {
                try {
                    if (asyncMode) {
                        ThreadUtils.execute(new AdActionTask(this, 3));
                    } else {
                        gdtAd.sendWinNotification((int) getCpm());
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
            return MediationValueUtil.checkClassType(valueType);
        } else if (what == 8144) {
            Map lossInfo = valueSet.objectValue(8006, Map.class);
            if (lossInfo != null && adView != null) {
                try {
                    Object reason = lossInfo.get("bidding_lose_reason");
                    if (reason instanceof MediationConstant.BiddingLossReason) {
                        int gdtReason = BiddingLossMapper.toGdtReason((MediationConstant.BiddingLossReason) reason);
                        if (asyncMode) {
                            ThreadUtils.execute(new LossNotifyTask(this, gdtReason, 1));
                        } else {
                            adView.sendLossNotification(0, gdtReason, null);
                        }
                    }
                } catch (Exception e) {
                    // ignored
                }
            }
            return MediationValueUtil.checkClassType(valueType);
        } else if (what == 8147) {
            return (T) getRequestIdBlocking();
        }
        return MediationValueUtil.checkClassType(valueType);
    }
}
