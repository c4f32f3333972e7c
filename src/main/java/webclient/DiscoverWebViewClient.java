package webclient;

import android.app.Activity;

import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

/**
 * The web view client of the app's web pages (a QMUIWebViewClient, which a QMUIWebView requires);
 * code 1 is the article page of DiscoverDetailActivity: links open in the same web view, no safe
 * area insets are dispatched to the page.
 */
public final class DiscoverWebViewClient extends QMUIWebViewClient {
    private final Activity activity;
    private final int code;

    public DiscoverWebViewClient(Activity activity, int code) {
        super(false, false);
        this.activity = activity;
        this.code = code;
    }
}
