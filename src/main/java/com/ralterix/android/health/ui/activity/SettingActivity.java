/*
 * Builds an account settings screen with a header, a back control and two rows, logout and exit,
 * each wired to a click listener. createContentView verifies six child views but keeps only the
 * root and the two rows in binding. initViews finds the header and back view again by ID from the
 * root. initData starts a coroutine in the activity's lifecycle scope. The presenter, dialog and
 * toast helpers are created lazily on first use.
 */
package com.ralterix.android.health.ui.activity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import handler.LazyFactory;
import handler.SettingClickListener;
import handler.SettingLoadDataCoroutine;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.databinding.ActivitySettingBinding;
import com.ralterix.android.health.ui.BaseActivity;


import ext.ViewExtensions;



public final class SettingActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public ActivitySettingBinding binding;
    /**
     * Each helper is built once, on the first getValue; SYNCHRONIZED mode means concurrent first
     * reads still produce a single instance.
     */
    public final Lazy presenter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new LazyFactory(this, 10));
    public final Lazy dialogHelper = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new LazyFactory(this, 11));
    public final Lazy toastHelper = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new LazyFactory(this, 12));

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final View createContentView() {
        View view = getLayoutInflater().inflate(2131492931, null, false);
        // i tracks the ID being checked, so the thrown message names the first missing view in
        // this order.
        int i = 2131296510;
        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296510) != null) {
            i = 2131296782;
            if ((ImageFilterView) ViewBindings.findChildViewById(view, 2131296782) != null) {
                i = 2131297740;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131297740) != null) {
                    i = 2131298456;
                    RelativeLayout tvExit = (RelativeLayout) ViewBindings.findChildViewById(view, 2131298456);
                    if (tvExit != null) {
                        i = 2131298517;
                        RelativeLayout tvLogout = (RelativeLayout) ViewBindings.findChildViewById(view, 2131298517);
                        if (tvLogout != null) {
                            i = 2131298534;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131298534) != null) {
                                // The root is cast only after all six checks pass; tvExit and
                                // tvLogout are the only children stored.
                                RelativeLayout rootLayout = (RelativeLayout) view;
                                this.binding = new ActivitySettingBinding(rootLayout, tvExit, tvLogout);
                                Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                return rootLayout;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final boolean isImmersiveEnabled() {
        // Returns false; this screen sets dark status bar text in initImmersionBar instead.
        return false;
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final void initData() {
        // Launched in lifecycleScope, so the coroutine is cancelled when the activity is
        // destroyed; DEFAULT start schedules it right away.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SettingLoadDataCoroutine(this, null));
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final void initImmersionBar() {
        ImmersionBar i = ImmersionBar.with(this);
        i.statusBarDarkFont(true);
        i.init();
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final void initViews() {
        super.initViews();
        ActivitySettingBinding mDataBinding = this.binding;
        if (mDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // The header is looked up again rather than kept in binding; if it is absent, no padding
        // is applied and no error is raised.
        View headerView = mDataBinding.rootView.findViewById(2131296510);
        int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        if (headerView != null) {
            // Gets the status bar height measured just above; skipped entirely when the header is
            // missing.
            ViewExtensions.setTopPadding(statusBarHeight, headerView);
        }
        Typeface defaultBold = Typeface.DEFAULT_BOLD;
        Intrinsics.checkNotNullExpressionValue(defaultBold, "DEFAULT_BOLD");
        // initTitle receives a bold typeface and the fixed title string for this screen.
        initTitle(defaultBold, "账号管理");
        ActivitySettingBinding mDataBinding1 = this.binding;
        if (mDataBinding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // The back view is optional here: when it is null, no listener is attached.
        View backView = mDataBinding1.rootView.findViewById(2131297740);
        if (backView != null) {
            ViewExtensions.setOnClick(backView, new SettingClickListener(this, 0));
        }
        ActivitySettingBinding mDataBinding2 = this.binding;
        if (mDataBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        RelativeLayout tvLogout = mDataBinding2.tvLogout;
        Intrinsics.checkNotNullExpressionValue(tvLogout, "tvLogout");
        // Logout and exit share SettingClickListener and are told apart by indices 2 and 3, while
        // the back view uses 0.
        ViewExtensions.setOnClick(tvLogout, new SettingClickListener(this, 2));
        RelativeLayout tvExit = mDataBinding2.tvExit;
        Intrinsics.checkNotNullExpressionValue(tvExit, "tvExit");
        ViewExtensions.setOnClick(tvExit, new SettingClickListener(this, 3));
    }
}
