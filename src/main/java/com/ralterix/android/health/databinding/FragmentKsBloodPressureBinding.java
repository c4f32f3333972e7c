/*
 * Inflates fragment_ks_blood_pressure without attaching it and binds its calendar, ad container,
 * two month arrows and month label. The lookups run in a fixed order: calendar, ad, previous
 * arrow, next arrow, label. They stop at the first absent view, whose resource name goes into the
 * thrown NullPointerException. A binding is returned only when all five are found, so its fields
 * are never null after inflate.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarView;
import com.ralterix.android.health.R;

/**
 * Binding for fragment_ks_blood_pressure: the month calendar, its month label and arrows, and the ad
 * container. The root must be a ConstraintLayout.
 */
public final class FragmentKsBloodPressureBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CalendarView calendarView;
    public final FrameLayout flAd;
    public final ImageView ivLastMonth;
    public final ImageView ivNextMonth;
    public final TextView tvMonth;

    public FragmentKsBloodPressureBinding(ConstraintLayout rootView, CalendarView calendarView, FrameLayout flAd, ImageView ivLastMonth, ImageView ivNextMonth, TextView tvMonth) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.flAd = flAd;
        this.ivLastMonth = ivLastMonth;
        this.ivNextMonth = ivNextMonth;
        this.tvMonth = tvMonth;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static FragmentKsBloodPressureBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent only shapes the root's layout parameters; the caller
        // is responsible for adding getRoot() to the hierarchy.
        View root = inflater.inflate(R.layout.fragment_ks_blood_pressure, parent, false);
        // id is set before each lookup, so the first missing view is the one named.
        int id = R.id.calendar_view;
        CalendarView calendarView = ViewBindings.findChildViewById(root, id);
        if (calendarView != null) {
            id = R.id.fl_ad;
            FrameLayout flAd = ViewBindings.findChildViewById(root, id);
            if (flAd != null) {
                id = R.id.iv_last_month;
                ImageView ivLastMonth = ViewBindings.findChildViewById(root, id);
                if (ivLastMonth != null) {
                    id = R.id.iv_next_month;
                    ImageView ivNextMonth = ViewBindings.findChildViewById(root, id);
                    if (ivNextMonth != null) {
                        id = R.id.tv_month;
                        TextView tvMonth = ViewBindings.findChildViewById(root, id);
                        if (tvMonth != null) {
                            // Reached only with all five views non-null. The unchecked cast
                            // requires the layout's top element to be a ConstraintLayout.
                            return new FragmentKsBloodPressureBinding((ConstraintLayout) root, calendarView, flAd, ivLastMonth, ivNextMonth, tvMonth);
                        }
                    }
                }
            }
        }
        // Example: if iv_next_month is missing, id was last set to R.id.iv_next_month, so the
        // message names that id even though the three earlier views were found.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
