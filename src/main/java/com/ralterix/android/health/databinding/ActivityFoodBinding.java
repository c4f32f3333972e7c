/*
 * Holds the food library screen's tab strip and page container, together with the back image and
 * root. All of them are passed in by the activity.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of layout 2131492916 (food library); FoodActivity looks them up and builds it.
 */
public final class ActivityFoodBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * The tabs and the pager are only stored here; nothing in this class links them, so keeping
     * tab selection and page in step is left to the caller.
     */
    public ActivityFoodBinding(ConstraintLayout rootView, ImageView ivBack, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
