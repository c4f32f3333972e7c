// Stand-in for the mediation SDK's GDT adapter ad slot
// com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet: what the SDK asks a loader for.
package com.bytedance.msdk.adapter.gdt.base.config;

public final class MediationAdSlotValueSet {
    public final String adUnitId;

    public MediationAdSlotValueSet(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
