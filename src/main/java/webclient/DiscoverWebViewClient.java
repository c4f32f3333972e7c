package webclient;

import android.app.Activity;
import android.webkit.WebViewClient;

/**
 * The web view client of the app's web pages; code 1 is the article page of DiscoverDetailActivity:
 * links open in the same web view (the default of a set WebViewClient), not in a browser.
 */
public final class DiscoverWebViewClient extends WebViewClient {
    private final Activity activity;
    private final int code;

    public DiscoverWebViewClient(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }
}
