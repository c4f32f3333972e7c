package ad.bidding;

/**
 * Sends a NativeBiddingAd's loss notice with the mapped GDT reason as a ThreadUtils task
 * (codes 0 and 1, from applyFunction and call).
 */
public final class LossNotifyTask implements Runnable {
    public final NativeBiddingAd ad;
    public final int reason;
    public final int type;

    public LossNotifyTask(NativeBiddingAd ad, int reason, int type) {
        this.ad = ad;
        this.reason = reason;
        this.type = type;
    }

    @Override
    public void run() {
        if (ad.adView != null) {
            ad.adView.sendLossNotification(0, reason, null);
        }
    }
}
