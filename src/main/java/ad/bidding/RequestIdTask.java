package ad.bidding;

import java.util.concurrent.Callable;

/**
 * Reads of a NativeBiddingAd run as ThreadUtils tasks. Code 2 reads the request id.
 */
public final class RequestIdTask implements Callable<String> {
    public final NativeBiddingAd ad;
    public final int type;

    public RequestIdTask(NativeBiddingAd ad, int type) {
        this.ad = ad;
        this.type = type;
    }

    @Override
    public String call() {
        switch (type) {
            case 2:
                return ad.readRequestId();
            default:
                return null;
        }
    }
}
