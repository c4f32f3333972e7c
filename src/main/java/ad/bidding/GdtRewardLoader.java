package ad.bidding;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

import java.util.HashMap;

/**
 * GDT reward-video adapter loader. init, run as a deferred task, keeps the application context and
 * the slot for the load. adCache holds the loaded reward ads.
 */
public final class GdtRewardLoader {
    public static HashMap adCache = new HashMap();
    public Context context;
    public MediationAdSlotValueSet adSlot;

    public void init(Context context, MediationAdSlotValueSet adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }
}
