/*
 * Bundles the views of a two-tab page, blood pressure and blood sugar, placed over a ViewPager2.
 * Each tab has its own LinearLayout, background ImageView, TextView and ShapeFrameLayout
 * indicator, and the page also has a title layout and a date text. The constructor only stores
 * what the fragment passes; nothing is looked up or null-checked. getRoot returns the root already
 * typed as ConstraintLayout.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.allen.library.shape.ShapeFrameLayout;

/**
 * Binding for layout fragment_blood_pressure_sugar_tab (2131493016); the fragment finds the views and passes them in id order.
 */
public final class FragmentBloodPressureSugarTabBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * clTitle is a second ConstraintLayout besides rootView. The constructor's first two
     * parameters share that type, so passing them swapped compiles but makes getRoot return the
     * title layout.
     */
    public final ConstraintLayout clTitle;
    public final ImageView ivBloodPressureTabBg;
    public final ImageView ivBloodSugarTabBg;
    public final LinearLayout llBloodPressureTab;
    public final LinearLayout llBloodSugarTab;
    public final ShapeFrameLayout sflBloodPressureTabIndicator;
    public final ShapeFrameLayout sflBloodSugarTabIndicator;
    public final TextView tvBloodPressureTab;
    public final TextView tvBloodSugarTab;
    /**
     * Declared as AppCompatTextView, unlike the other labels, so whatever view the fragment passes
     * here must be one.
     */
    public final AppCompatTextView tvDate;
    public final ViewPager2 viewPager;

    public FragmentBloodPressureSugarTabBinding(ConstraintLayout rootView, ConstraintLayout clTitle, ImageView ivBloodPressureTabBg, ImageView ivBloodSugarTabBg, LinearLayout llBloodPressureTab, LinearLayout llBloodSugarTab, ShapeFrameLayout sflBloodPressureTabIndicator, ShapeFrameLayout sflBloodSugarTabIndicator, TextView tvBloodPressureTab, TextView tvBloodSugarTab, AppCompatTextView tvDate, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.ivBloodPressureTabBg = ivBloodPressureTabBg;
        this.ivBloodSugarTabBg = ivBloodSugarTabBg;
        this.llBloodPressureTab = llBloodPressureTab;
        this.llBloodSugarTab = llBloodSugarTab;
        this.sflBloodPressureTabIndicator = sflBloodPressureTabIndicator;
        this.sflBloodSugarTabIndicator = sflBloodSugarTabIndicator;
        this.tvBloodPressureTab = tvBloodPressureTab;
        this.tvBloodSugarTab = tvBloodSugarTab;
        this.tvDate = tvDate;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
