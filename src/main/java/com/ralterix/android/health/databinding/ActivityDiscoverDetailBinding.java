/*
 * Holds the article detail screen's back image, title text and web view container under a
 * LinearLayout root. The caller supplies each of these views.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

/**
 * Views of layout 2131492913 (article detail); DiscoverDetailActivity looks them up and builds it.
 */
public final class ActivityDiscoverDetailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final TextView tvTitle;
    public final QMUIWebViewContainer webContainer;

    /**
     * No lookup or validation happens here, so the binding is only as complete as the arguments
     * the activity passes in.
     */
    public ActivityDiscoverDetailBinding(LinearLayout rootView, ImageView ivBack, TextView tvTitle, QMUIWebViewContainer webContainer) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.webContainer = webContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
