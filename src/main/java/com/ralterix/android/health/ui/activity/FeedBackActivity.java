/*
 * Shows a feedback form. createContentView requires four child views: two EditTexts, a TextView
 * and a submit layout. It keeps all of them except the TextView in ActivityFeedbackBinding.
 * initViews, which needs that binding and so must run after createContentView, sets a bold title,
 * attaches a FeedbackTextWatcher to each input, and sets the submit click to a DialogClickListener
 * built from the same binding and activity.
 */
package com.ralterix.android.health.ui.activity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeRelativeLayout;
import com.ralterix.android.health.databinding.ActivityFeedbackBinding;
import com.ralterix.android.health.ui.BaseActivity;

import dialogs.DialogClickListener;

import handler.ActivityLazyInit;
import handler.FeedbackTextWatcher;




import ext.ViewExtensions;

public final class FeedBackActivity extends BaseActivity {

    /**
     * Set only when createContentView finds every required child; initViews throws
     * UninitializedPropertyAccessException while it is null.
     */
    public ActivityFeedbackBinding binding;
    /**
     * Lazy with SYNCHRONIZED mode: the ActivityLazyInit initializer runs at most once, on the
     * first getValue call.
     */
    public final Lazy viewModel$delegate;

    public FeedBackActivity() {
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ActivityLazyInit(this, 4));
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(2131492914, null, false);
        // Id of the child view being looked up, reported if it is missing
        int missingId = 2131296634;
        EditText et = (EditText) ViewBindings.findChildViewById(view, 2131296634);
        if (et != null) {
            missingId = 2131296641;
            EditText etContact = (EditText) ViewBindings.findChildViewById(view, 2131296641);
            if (etContact != null) {
                missingId = 2131296646;
                // This TextView must exist but is not kept in the binding.
                if ((TextView) ViewBindings.findChildViewById(view, 2131296646) != null) {
                    missingId = 2131298077;
                    ShapeRelativeLayout rlSubmit = (ShapeRelativeLayout) ViewBindings.findChildViewById(view, 2131298077);
                    if (rlSubmit != null) {
                        // The cast assumes the layout's top element is a RelativeLayout.
                        RelativeLayout root = (RelativeLayout) view;
                        this.binding = new ActivityFeedbackBinding(root, et, etContact, rlSubmit);
                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean showTitleBar() {
        return true;
    }

    @Override
    public final void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public final void initViews() {
        super.initViews();
        Typeface boldTypeface = Typeface.DEFAULT_BOLD;
        Intrinsics.checkNotNullExpressionValue(boldTypeface, "DEFAULT_BOLD");
        // Uses the base title bar, which showTitleBar enables, with the default bold typeface.
        initTitle(boldTypeface, "问题反馈");
        ActivityFeedbackBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }

        TextView et = binding.et;
        Intrinsics.checkNotNullExpressionValue(et, "et");
        // Each input gets its own watcher instance, and both are built from the same binding and
        // activity.
        et.addTextChangedListener(new FeedbackTextWatcher(this, binding));
        TextView etContact = binding.etContact;
        Intrinsics.checkNotNullExpressionValue(etContact, "etContact");
        etContact.addTextChangedListener(new FeedbackTextWatcher(binding, this));

        ShapeRelativeLayout rlSubmit = binding.rlSubmit;
        Intrinsics.checkNotNullExpressionValue(rlSubmit, "rlSubmit");
        // The submit click goes through ViewExtensions.setOnClick, like the back button in
        // DiscoverDetailActivity.
        ViewExtensions.setOnClick(rlSubmit, new DialogClickListener(8, binding, this));
    }
}
