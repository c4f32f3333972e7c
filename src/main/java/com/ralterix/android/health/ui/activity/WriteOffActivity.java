/*
 * Shows an account screen with one confirm button under a fixed bold title; a click on the button
 * goes to ActivityClickListener with index 20. createContentView requires only that button. The
 * presenter, dialog and toast helpers are lazy and are built on first use.
 */
package com.ralterix.android.health.ui.activity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import handler.LazyFactory;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.ralterix.android.health.databinding.ActivityWriteOffBinding;
import com.ralterix.android.health.ui.BaseActivity;


import ext.ViewExtensions;

import listener.ActivityClickListener;



public final class WriteOffActivity extends BaseActivity {
    public static final int defaultValue = 0;
    public ActivityWriteOffBinding binding;
    /**
     * Each helper is built once, on the first getValue, under a lock.
     */
    public final Lazy presenter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new LazyFactory(this, 16));
    public final Lazy dialogHelper = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new LazyFactory(this, 17));
    public final Lazy toastHelper = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new LazyFactory(this, 18));

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final View createContentView() {
        View view = getLayoutInflater().inflate(2131492936, null, false);
        // The only required view; if it is missing, the exception names its resource and binding
        // stays unset.
        ShapeButton btnConfirm = (ShapeButton) ViewBindings.findChildViewById(view, 2131296412);
        if (btnConfirm == null) {
            String resourceName = view.getResources().getResourceName(2131296412);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout rootLayout = (LinearLayout) view;
        this.binding = new ActivityWriteOffBinding(rootLayout, btnConfirm);
        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
        return rootLayout;
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final void initViews() {
        super.initViews();
        Typeface defaultBold = Typeface.DEFAULT_BOLD;
        Intrinsics.checkNotNullExpressionValue(defaultBold, "DEFAULT_BOLD");
        // Bold title set through the base class helper, before the binding is read.
        initTitle(defaultBold, "注销账号");
        ActivityWriteOffBinding mDataBinding = this.binding;
        if (mDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        ShapeButton btnConfirm = mDataBinding.btnConfirm;
        Intrinsics.checkNotNullExpressionValue(btnConfirm, "btnConfirm");
        ViewExtensions.setOnClick(btnConfirm, new ActivityClickListener(this, 20));
    }
}
