// Stand-in for the mediation SDK's Kuaishou adapter loader (Reward): load records the context and
// slot it was given; nothing is requested from Kuaishou.
package ksadapter;

import android.content.Context;

import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;

public final class KsRewardLoader {
    public Context context;
    public MediationAdSlotValueSet adSlot;

    public void load(Context context, MediationAdSlotValueSet adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }
}
