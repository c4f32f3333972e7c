/*
 * Shows one discover article in a title bar and a web view. The DiscoverBean arrives as the
 * serializable extra "discoverBean". initData sets the title text and a size that depends on the
 * title's length, then loads host + "/article/html/" + id, where host is the "host" property of
 * the global Koin instance. createContentView has to run before initViews and initData because
 * both read mDataBinding. initViews has to run before initData because initData reads webView, and
 * each method throws UninitializedPropertyAccessException if its field is still unset.
 */
package com.ralterix.android.health.ui.activity;

import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import chromeclient.DiscoverWebChromeClient;

import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.databinding.ActivityDiscoverDetailBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.views.SimpleWebView;
import com.ralterix.android.repository.network.api.model.DiscoverBean;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

import java.io.Serializable;

import listener.BackClickListener;

import helper.PermissionDialogHelper;




import ext.ViewExtensions;

import webclient.DiscoverWebViewClient;

public final class DiscoverDetailActivity extends BaseActivity implements KoinComponent {

    public static final int STABLE;
    /**
     * Set only when createContentView finds every required child view.
     */
    public ActivityDiscoverDetailBinding mDataBinding;
    /**
     * Created in initViews rather than taken from the layout; it appears on screen only once it is
     * added to webContainer.
     */
    public SimpleWebView webView;

    static {
        STABLE = 0;
    }

    /**
     * Koin lookups go through the shared global instance. initData reads the host
     * property from that same instance.
     */
    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

    @Override
    public final View createContentView() {
        // Inflated with no parent and not attached; the caller places the returned root.
        View view = getLayoutInflater().inflate(2131492913, null, false);
        // Id of the child view being looked up, reported if it is missing
        int missingId = 2131296783;
        // Checks run in a fixed order: back button, then title, then web container. The first
        // missing view ends the chain, and missingId then holds its id for the error.
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, 2131296783);
        if (ivBack != null) {
            missingId = 2131299486;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, 2131299486);
            if (tvTitle != null) {
                missingId = 2131299573;
                QMUIWebViewContainer webContainer = (QMUIWebViewContainer) ViewBindings.findChildViewById(view, 2131299573);
                if (webContainer != null) {
                    // The cast assumes the layout's top element is a LinearLayout.
                    LinearLayout root = (LinearLayout) view;
                    this.mDataBinding = new ActivityDiscoverDetailBinding(root, ivBack, tvTitle, webContainer);
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean showTitleBar() {
        return false;
    }

    @Override
    public final void initData() {
        Serializable intent = getIntent().getSerializableExtra("discoverBean");
        // A missing extra and an extra of another type both give null. In that case nothing is
        // set: the title stays as the layout defines it and no page is loaded.
        DiscoverBean discoverBean = intent instanceof DiscoverBean ? (DiscoverBean) intent : null;
        if (discoverBean == null) {
            return;
        }
        // An empty title keeps the layout's default text and size.
        if (discoverBean.getTitle().length() > 0) {
            ActivityDiscoverDetailBinding activityDiscoverDetailBinding = this.mDataBinding;
            if (activityDiscoverDetailBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                throw null;
            }
            activityDiscoverDetailBinding.tvTitle.setText(discoverBean.getTitle());
            // Longer titles get a smaller text size
            int length = discoverBean.getTitle().length();
            // Size bands, in sp: 13–14 characters give 22, 15–16 give 20, 17–18 give 18. A
            // 16-character title therefore gets 20. Titles under 13 or over 18 characters keep the
            // layout's size.
            if (13 <= length && length < 15) {
                ActivityDiscoverDetailBinding activityDiscoverDetailBinding3 = this.mDataBinding;
                if (activityDiscoverDetailBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                    throw null;
                }
                activityDiscoverDetailBinding3.tvTitle.setTextSize(22.0f);
            } else {
                int length2 = discoverBean.getTitle().length();
                if (15 <= length2 && length2 < 17) {
                    ActivityDiscoverDetailBinding activityDiscoverDetailBinding4 = this.mDataBinding;
                    if (activityDiscoverDetailBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                        throw null;
                    }
                    activityDiscoverDetailBinding4.tvTitle.setTextSize(20.0f);
                } else {
                    int length3 = discoverBean.getTitle().length();
                    if (17 <= length3 && length3 < 19) {
                        ActivityDiscoverDetailBinding activityDiscoverDetailBinding5 = this.mDataBinding;
                        if (activityDiscoverDetailBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
                            throw null;
                        }
                        activityDiscoverDetailBinding5.tvTitle.setTextSize(18.0f);
                    }
                }
            }
        }
        // If the property is absent or empty, the web view stays blank. With host H and id 7, the
        // URL loaded is H/article/html/7.
        String host = (String) GlobalContext.INSTANCE.get().getProperty("host");
        if (host != null && host.length() != 0) {
            SimpleWebView simpleWebView = this.webView;
            if (simpleWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webView");
                throw null;
            }
            simpleWebView.loadUrl(new StringBuilder(host).append("/article/html/").append(discoverBean.getId()).toString());
        }
    }

    @Override
    public final void initImmersionBar() {
        // Dark status-bar text and icons, since this screen hides the base title bar.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    public final void initViews() {
        super.initViews();
        ActivityDiscoverDetailBinding activityDiscoverDetailBinding = this.mDataBinding;
        if (activityDiscoverDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        ImageView ivBack = activityDiscoverDetailBinding.ivBack;
        Intrinsics.checkNotNullExpressionValue(ivBack, "ivBack");
        ViewExtensions.setOnClick(ivBack, new BackClickListener(this, 11));
        // A new web view is made on each initViews call; the chrome client and the view client are
        // both attached before any URL is loaded.
        this.webView = new SimpleWebView(this, 0);
        this.webView.setWebChromeClient(new DiscoverWebChromeClient(this, 3));
        SimpleWebView simpleWebView2 = this.webView;
        if (simpleWebView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        simpleWebView2.setWebViewClient(new DiscoverWebViewClient(this, 1));
        SimpleWebView simpleWebView3 = this.webView;
        if (simpleWebView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        // 130 is View.FOCUS_DOWN; the web view takes focus so it can receive key and input events.
        simpleWebView3.requestFocus(130);
        SimpleWebView simpleWebView4 = this.webView;
        if (simpleWebView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        // Zoom is turned off for article pages.
        simpleWebView4.getSettings().setSupportZoom(false);
        ActivityDiscoverDetailBinding activityDiscoverDetailBinding2 = this.mDataBinding;
        if (activityDiscoverDetailBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        SimpleWebView simpleWebView5 = this.webView;
        if (simpleWebView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webView");
            throw null;
        }
        // The container, not the inflated layout, owns the web view's placement.
        activityDiscoverDetailBinding2.webContainer.addWebView(simpleWebView5, false);
        // Makes the same helper call, with code 14, that DiscoverListActivity.initData makes.
        PermissionDialogHelper.request(14, this, null, null);
    }
}
