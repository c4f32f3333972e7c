package chromeclient;

import android.app.Activity;
import android.webkit.WebChromeClient;

/**
 * The web chrome client of the app's web pages; code 3 is the article page of
 * DiscoverDetailActivity, which keeps the default chrome behaviour.
 */
public final class DiscoverWebChromeClient extends WebChromeClient {
    private final Activity activity;
    private final int code;

    public DiscoverWebChromeClient(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }
}
