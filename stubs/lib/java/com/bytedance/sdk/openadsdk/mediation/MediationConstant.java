// Stand-in for the mediation SDK's com.bytedance.sdk.openadsdk.mediation.MediationConstant:
// only the bidding loss reasons it hands an adapter.
package com.bytedance.sdk.openadsdk.mediation;

public final class MediationConstant {
    private MediationConstant() {
    }

    public enum BiddingLossReason {
        LOW_PRICE, TIME_OUT, NO_AD, AD_DATA_ERROR, OTHER
    }
}
