/*
 * Shows a screen with a light control that switches between a lit and an off state. It does this
 * by swapping the top bar background and choosing which of two views is visible. createContentView
 * inflates the layout, checks that each required child exists and stores the found views in
 * binding. initViews then styles the status bar through ImmersionBar, attaches the top bar as its
 * title bar and wires three click handlers. toggleLightState reads binding, so it needs
 * createContentView to have run first.
 */
package com.ralterix.android.health.ui.activity;

import kotlin.jvm.internal.Intrinsics;
import handler.ScreenLightClickHandler;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.databinding.ActivityScreenLightBinding;
import com.ralterix.android.health.ui.BaseActivity;


import ext.ViewExtensions;

import launcher.ActivityLauncher;

public final class ScreenLightActivity extends BaseActivity {
    public static final ActivityLauncher Companion = new ActivityLauncher(21, 0);
    public ActivityScreenLightBinding binding;
    /**
     * Starts false, the lit state; only toggleLightState changes it, and each call inverts it.
     */
    public boolean isLightOff;

    /**
     * Static and given the activity, so a click handler can call it; throws the
     * uninitialized-property error when createContentView never set binding.
     */
    public static final void toggleLightState(ScreenLightActivity screenLightActivity) {
        ActivityScreenLightBinding activityScreenLightBinding = screenLightActivity.binding;
        if (activityScreenLightBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // The flag flips first and the views follow the new value. From false, one call sets true,
        // hides ivLightSwitch (8 is View.GONE) and shows tvLightOff (0 is View.VISIBLE); a second
        // call restores both.
        screenLightActivity.isLightOff = !screenLightActivity.isLightOff;
        if (screenLightActivity.isLightOff) {
            activityScreenLightBinding.ivTopBar.setBackgroundResource(2131100723);
            activityScreenLightBinding.ivLightSwitch.setVisibility(8);
            activityScreenLightBinding.tvLightOff.setVisibility(0);
        } else {
            // This is the same resource initViews passes to statusBarColor, so the lit state matches the
            // screen as first shown.
            activityScreenLightBinding.ivTopBar.setBackgroundResource(2131099692);
            activityScreenLightBinding.ivLightSwitch.setVisibility(0);
            activityScreenLightBinding.tvLightOff.setVisibility(8);
        }
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final View createContentView() {
        // Inflated without attaching to a parent, so the caller decides where the returned root
        // goes.
        View view = getLayoutInflater().inflate(2131492930, null, false);
        // i is set to each ID just before its lookup, so when a lookup returns null the exception
        // below names that ID; views are checked in a fixed order and the first missing one is
        // reported.
        int i = 2131296403;
        AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296403);
        if (btnBack != null) {
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            i = 2131296851;
            ShapeTextView ivLightSwitch = (ShapeTextView) ViewBindings.findChildViewById(view, 2131296851);
            if (ivLightSwitch != null) {
                i = 2131296865;
                ImageView ivTopBar = (ImageView) ViewBindings.findChildViewById(view, 2131296865);
                if (ivTopBar != null) {
                    i = 2131298213;
                    // This view and the next must exist but are not kept in the binding.
                    if (ViewBindings.findChildViewById(view, 2131298213) != null) {
                        i = 2131298291;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131298291) != null) {
                            i = 2131298511;
                            ShapeTextView tvLightOff = (ShapeTextView) ViewBindings.findChildViewById(view, 2131298511);
                            if (tvLightOff != null) {
                                this.binding = new ActivityScreenLightBinding(rootLayout, btnBack, ivLightSwitch,
                                        ivTopBar, tvLightOff);
                                Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                return rootLayout;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup failed; binding stays unset, so every later binding read
        // in this class throws.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final boolean isImmersiveEnabled() {
        return true;
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final void initViews() {
        super.initViews();
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(false);
        immersionBar.statusBarColor(2131099692);
        ActivityScreenLightBinding activityScreenLightBinding = this.binding;
        if (activityScreenLightBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // Registers ivTopBar with ImmersionBar; init() comes last to apply the settings chained
        // before it.
        immersionBar.titleBar(activityScreenLightBinding.ivTopBar);
        immersionBar.init();
        ActivityScreenLightBinding activityScreenLightBinding2 = this.binding;
        if (activityScreenLightBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        AppCompatImageView btnBack = activityScreenLightBinding2.btnBack;
        Intrinsics.checkNotNullExpressionValue(btnBack, "btnBack");
        // Each handler gets the activity and a distinct index: 0 for back, 1 for the switch and 2
        // for the light-off view.
        ViewExtensions.setOnClick(btnBack, new ScreenLightClickHandler(this, 0));
        ShapeTextView ivLightSwitch = activityScreenLightBinding2.ivLightSwitch;
        Intrinsics.checkNotNullExpressionValue(ivLightSwitch, "ivLightSwitch");
        ViewExtensions.setOnClick(ivLightSwitch, new ScreenLightClickHandler(this, 1));
        ShapeTextView tvLightOff = activityScreenLightBinding2.tvLightOff;
        Intrinsics.checkNotNullExpressionValue(tvLightOff, "tvLightOff");
        ViewExtensions.setOnClick(tvLightOff, new ScreenLightClickHandler(this, 2));
    }
}
