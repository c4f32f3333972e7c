/*
 * initData reads both extras, each empty when absent, and needs createContentView to have run
 * first, since webView is lateinit and only set there. Back steps through the page history before
 * leaving the screen, and releaseResources destroys the WebView.
 */
package com.ralterix.android.health.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/** A web page (the user agreement, the privacy policy) under the base title bar with its title. */
class SimpleBrowserActivity : BaseActivity() {
    private lateinit var webView: WebView

    override fun createContentView(): View {
        webView = WebView(this)
        // With a WebViewClient set, links load inside this WebView instead of being handed to
        // another app.
        webView.webViewClient = WebViewClient()
        return webView
    }

    override fun showTitleBar(): Boolean = true

    override fun initData() {
        title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        webView.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    override fun releaseResources() {
        webView.destroy()
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        @JvmStatic
        fun open(context: Context, url: String, title: String) {
            val intent = Intent(context, SimpleBrowserActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
            // A Context that is not an Activity has no task to start into, so startActivity needs
            // the new-task flag from it.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
