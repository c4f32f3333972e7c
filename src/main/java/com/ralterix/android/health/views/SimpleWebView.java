package com.ralterix.android.health.views;

import android.content.Context;

import com.qmuiteam.qmui.widget.webview.QMUIWebView;

/**
 * The app's web view for article pages, built in code (no attributes) with the given default style
 * attribute; a QMUIWebView so that a QMUIWebViewContainer takes it.
 */
public class SimpleWebView extends QMUIWebView {
    public SimpleWebView(Context context, int defStyleAttr) {
        super(context, null, defStyleAttr);
    }
}
