package ad.bidding;

import android.content.Context;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;

/**
 * GDT adapter loader. init, run as a deferred task, keeps the context and the slot for the load.
 */
public final class GdtLoader {
    public Context context;
    public MediationAdSlotValueSet adSlot;

    public void init(MediationAdSlotValueSet adSlot, Context context) {
        this.adSlot = adSlot;
        this.context = context;
    }
}
