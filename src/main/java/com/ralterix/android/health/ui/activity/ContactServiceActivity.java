/*
 * Builds a fixed contact-service screen. createContentView inflates the layout, checks that one
 * required ImageView is present and returns the LinearLayout root. initViews keeps the base title
 * bar, which showTitleBar turns on, and sets its text.
 */
package com.ralterix.android.health.ui.activity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.ralterix.android.health.ui.BaseActivity;

import handler.ActivityLazyInit;




public final class ContactServiceActivity extends BaseActivity {

    /**
     * Kotlin lazy in SYNCHRONIZED mode: the ActivityLazyInit initializer runs at most once, under
     * a lock, on the first getValue call.
     */
    public final Lazy lazyContact$delegate;

    public ContactServiceActivity() {
        this.lazyContact$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ActivityLazyInit(this, 2));
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(2131492912, null, false);
        // The layout has to contain this child view
        if ((ImageView) ViewBindings.findChildViewById(view, 2131296815) == null) {
            String resourceName = view.getResources().getResourceName(2131296815);
            // Fails as soon as the layout is inflated and names the missing id's resource, so the
            // error does not surface later as a null access.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout root = (LinearLayout) view;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public final boolean showTitleBar() {
        return true;
    }

    @Override
    public final void initViews() {
        super.initViews();
        setTitle("联系客服");
    }
}
