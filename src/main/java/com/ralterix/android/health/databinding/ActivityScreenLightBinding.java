/*
 * Groups the screen light page's back button, top bar image and two ShapeTextView controls under a
 * ConstraintLayout root. The caller supplies every one of these views.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

/** Binding of activity_screen_light, built by ScreenLightActivity. */
public final class ActivityScreenLightBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView btnBack;
    /**
     * Typed as ShapeTextView despite the iv prefix, so code that treats it as an ImageView does
     * not compile.
     */
    public final ShapeTextView ivLightSwitch;
    public final ImageView ivTopBar;
    public final ShapeTextView tvLightOff;

    /**
     * Both text controls are ShapeTextViews, so argument order alone keeps ivLightSwitch and
     * tvLightOff on the right views.
     */
    public ActivityScreenLightBinding(ConstraintLayout rootView, AppCompatImageView btnBack, ShapeTextView ivLightSwitch,
                                      ImageView ivTopBar, ShapeTextView tvLightOff) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.ivLightSwitch = ivLightSwitch;
        this.ivTopBar = ivTopBar;
        this.tvLightOff = tvLightOff;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
