// Stand-in for the mediation SDK's KS adapter ad slot
// com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet: what the SDK asks a loader for.
package com.bytedance.msdk.adapter.ks.base.config;

public final class MediationAdSlotValueSet {
    public final String adUnitId;

    public MediationAdSlotValueSet(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
