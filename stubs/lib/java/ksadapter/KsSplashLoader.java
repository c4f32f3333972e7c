// Stand-in for the mediation SDK's Kuaishou adapter loader (Splash): load records the slot it was
// given; nothing is requested from Kuaishou.
package ksadapter;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public final class KsSplashLoader {
    public MediationAdSlotValueSet adSlot;

    public void load(MediationAdSlotValueSet adSlot) {
        this.adSlot = adSlot;
    }
}
