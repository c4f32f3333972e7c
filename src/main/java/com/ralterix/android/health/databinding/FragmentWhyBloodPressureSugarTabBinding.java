/*
 * Holds the views of fragment_why_blood_pressure_sugar_tab, a two-tab screen with a ViewPager2, as
 * public final fields. The constructor stores each argument unchanged, so the caller must pass
 * views from one inflated layout, in field order.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for layout fragment_why_blood_pressure_sugar_tab (2131493057); the fragment finds the
 * views and passes them in id order.
 */
public final class FragmentWhyBloodPressureSugarTabBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout llBg;
    public final LinearLayout llBgTab;
    public final TextView llBloodPressureTab;
    public final TextView llBloodSugarTab;
    public final TextView tvHomeDate;
    public final ViewPager2 viewPagerTab;

    /**
     * The three TextViews are adjacent parameters, so swapping two tab texts or the date text at
     * the call site compiles without complaint.
     */
    public FragmentWhyBloodPressureSugarTabBinding(ConstraintLayout rootView, LinearLayout llBg, LinearLayout llBgTab, TextView llBloodPressureTab, TextView llBloodSugarTab, TextView tvHomeDate, ViewPager2 viewPagerTab) {
        this.rootView = rootView;
        this.llBg = llBg;
        this.llBgTab = llBgTab;
        this.llBloodPressureTab = llBloodPressureTab;
        this.llBloodSugarTab = llBloodSugarTab;
        this.tvHomeDate = tvHomeDate;
        this.viewPagerTab = viewPagerTab;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
