// Stand-in for the mediation SDK's GDT adapter base
// com.bytedance.msdk.adapter.gdt.base.MediationAdLoaderBaseFunction: the loader an ad belongs to;
// here it only tells whether the ad takes part in server bidding.
package com.bytedance.msdk.adapter.gdt.base;

public class MediationAdLoaderBaseFunction {
    private final boolean serverBidding;

    public MediationAdLoaderBaseFunction(boolean serverBidding) {
        this.serverBidding = serverBidding;
    }

    public boolean isServerBidding() {
        return serverBidding;
    }
}
