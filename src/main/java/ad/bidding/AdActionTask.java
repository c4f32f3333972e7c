package ad.bidding;

import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * Work of a NativeBiddingAd run as a ThreadUtils task or on the main looper. Codes 0 and 3 send
 * the win notice at the ad's price, 1 and 4 render the view, 2 and 5 destroy and release it.
 */
public final class AdActionTask implements Runnable {
    public final NativeBiddingAd ad;
    public final int type;

    public AdActionTask(NativeBiddingAd ad, int type) {
        this.ad = ad;
        this.type = type;
    }

    @Override
    public void run() {
        NativeExpressADView view = ad.adView;
        if (view == null) {
            return;
        }
        switch (type) {
            case 0:
            case 3:
                view.sendWinNotification((int) ad.getCpm());
                break;
            case 1:
            case 4:
                view.render();
                break;
            default:
                view.destroy();
                ad.adView = null;
                break;
        }
    }
}
