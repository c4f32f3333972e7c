// Stand-in for the mediation SDK's Kuaishou adapter loader (Banner): load records the slot it was
// given; nothing is requested from Kuaishou.
package ksadapter;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public final class KsBannerLoader {
    public MediationAdSlotValueSet adSlot;

    public void load(MediationAdSlotValueSet adSlot) {
        this.adSlot = adSlot;
    }
}
