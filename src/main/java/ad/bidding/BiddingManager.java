package ad.bidding;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

import java.util.HashMap;

/**
 * GDT native-express adapter loader. viewCache maps each loaded NativeExpressADView to its
 * NativeBiddingAd; a destroyed ad is removed from it. init, run as a deferred task, keeps the
 * context and the slot for the load.
 */
public final class BiddingManager {
    public static HashMap viewCache = new HashMap();
    public Context context;
    public MediationAdSlotValueSet adSlot;

    public void init(Context context, MediationAdSlotValueSet adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }
}
