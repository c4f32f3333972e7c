/*
 * Translates one mediation bidding loss reason into the GDT loss code that a loss notice carries;
 * the switch covers three named reasons and sends everything else to the catch-all.
 */
package ad.bidding;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.qq.e.comm.pi.IBidding;

/**
 * Maps the mediation SDK's bidding loss reason to the GDT loss code.
 */
public final class BiddingLossMapper {
    private BiddingLossMapper() {
    }

    public static int toGdtReason(MediationConstant.BiddingLossReason reason) {
        switch (reason) {
            case LOW_PRICE:
                return IBidding.LOSS_REASON_LOW_PRICE;
            case NO_AD:
                return IBidding.LOSS_REASON_NO_AD;
            // A timeout is reported as the ad not having taken part in the competition.
            case TIME_OUT:
                return IBidding.LOSS_REASON_NOT_COMPETITION;
            // Any reason not listed falls to OTHER; a null reason throws NullPointerException,
            // because a switch on an enum reads it first.
            default:
                return IBidding.LOSS_REASON_OTHER;
        }
    }
}
