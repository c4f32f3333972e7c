/*
 * Shows a full-screen layout whose only bound child is a back image. createContentView must run
 * first to build the binding; initViews then sets dark status-bar icons and attaches
 * ClockBackClickListener to that image.
 */
package com.ralterix.android.health.ui.activity;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.R;
import com.ralterix.android.health.databinding.ActivityClockBinding;
import com.ralterix.android.health.ui.BaseActivity;


import ext.ViewExtensions;

import listeners.ClockBackClickListener;

public final class ClockActivity extends BaseActivity {
    public ActivityClockBinding binding;

    @Override // com.ralterix.android.health.ui.BaseActivity
    public View createContentView() {
        // Inflated without a parent; the single required child is checked, and its id goes into
        // the exception message if it is missing.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_clock, (ViewGroup) null, false);
        int i3 = R.id.mustBackAny;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.mustBackAny);
        if (imageView != null) {
            FrameLayout root = (FrameLayout) viewInflate;
            this.binding = new ActivityClockBinding(root, imageView);
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            return root;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i3)));
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public void initData() {
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public void initViews() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        ActivityClockBinding binding = this.binding;
        // The binding from createContentView is required; without it, this throws before the
        // listener is set.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        ImageView mustBackAny = binding.mustBackAny;
        Intrinsics.checkNotNullExpressionValue(mustBackAny, "mustBackAny");
        ViewExtensions.setOnClick(mustBackAny, new ClockBackClickListener(this, 10));
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public boolean showTitleBar() {
        return false;
    }
}
