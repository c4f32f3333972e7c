/*
 * Shows a food screen with a tab strip and a ViewPager2. createContentView requires five child
 * views and keeps the back button, tabs and pager in ActivityFoodBinding. initListener, which
 * needs that binding, wires the back button. initData launches FoodLoadBlock, which is given this
 * activity, in the FoodViewModel's viewModelScope. updateTabStyle is a static helper that restyles
 * a tab's custom TextView as selected or unselected.
 */
package com.ralterix.android.health.ui.activity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.databinding.ActivityFoodBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.veiwmodel.FoodViewModel;

import handler.ActivityLazyInit;
import handler.FoodLoadBlock;

import listeners.FilterDialogClickListener;





public final class FoodActivity extends BaseActivity {

    public static final int STABLE;
    /**
     * Set only when createContentView finds all five views; initListener throws while it is null.
     */
    public ActivityFoodBinding binding;
    /**
     * Resolves to a FoodViewModel, as the cast in initData shows; it is built at most once, under
     * a lock.
     */
    public final Lazy viewModel$delegate;

    static {
        STABLE = 0;
    }

    public FoodActivity() {
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ActivityLazyInit(this, 5));
    }

    /**
     * Does nothing if the tab is null, has no custom view, or its custom view lacks the text
     * child. Otherwise the selected and unselected styles differ only in background drawable and
     * text colour. Both copy the tab's own text into the custom TextView.
     */
    public static final void updateTabStyle(FoodActivity activity, TabLayout.Tab tab, boolean selected) {
        CharSequence text = null;
        TextView textView = null;
        if (selected) {
            View customView = tab != null ? tab.getCustomView() : null;
            if (customView != null) {
                textView = (TextView) customView.findViewById(2131298590);
            }
            if (textView != null) {
                textView.setBackgroundResource(2131231988);
            }
            if (textView != null) {
                // ContextCompat.getColor resolves the colour through the activity's context.
                textView.setTextColor(ContextCompat.getColor(activity, 2131100723));
            }
            if (textView != null) {
                if (tab != null) {
                    text = tab.getText();
                }
                // Copies the tab's text so the custom label matches it after each restyle.
                textView.setText(text);
                return;
            }
            return;
        }
        View customView2 = tab != null ? tab.getCustomView() : null;
        if (customView2 != null) {
            textView = (TextView) customView2.findViewById(2131298590);
        }
        if (textView != null) {
            textView.setBackgroundResource(2131231989);
        }
        if (textView != null) {
            textView.setTextColor(ContextCompat.getColor(activity, 2131099739));
        }
        if (textView != null) {
            if (tab != null) {
                text = tab.getText();
            }
            textView.setText(text);
        }
    }

    @Override
    public final View createContentView() {
        View view = getLayoutInflater().inflate(2131492916, null, false);
        // Id of the child view being looked up, reported if it is missing
        int missingId = 2131296783;
        ImageView ivBack = (ImageView) ViewBindings.findChildViewById(view, 2131296783);
        if (ivBack != null) {
            missingId = 2131296831;
            // This image view must exist but is not kept in the binding.
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, 2131296831) != null) {
                missingId = 2131298245;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, 2131298245);
                if (tabLayout != null) {
                    missingId = 2131298441;
                    // This TextView must exist but is not kept in the binding.
                    if ((TextView) ViewBindings.findChildViewById(view, 2131298441) != null) {
                        missingId = 2131299554;
                        ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, 2131299554);
                        if (viewPager != null) {
                            // The cast assumes the layout's top element is a ConstraintLayout.
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new ActivityFoodBinding(root, ivBack, tabLayout, viewPager);
                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                            return root;
                        }
                    }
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
    public final void initViews() {
        super.initViews();
    }

    @Override
    public final void initListener() {
        ActivityFoodBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // Uses a plain setOnClickListener here, not the ViewExtensions.setOnClick used by the
        // other screens.
        binding.ivBack.setOnClickListener(new FilterDialogClickListener(this, 12));
    }

    @Override
    public final void initImmersionBar() {
        // Dark status-bar text and icons, since the base title bar is hidden.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    public final void initData() {
        // Uses the default start and does not keep the Job, so the load lives and is cancelled
        // with the FoodViewModel's scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope((FoodViewModel) viewModel$delegate.getValue()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FoodLoadBlock(this, null));
    }
}
