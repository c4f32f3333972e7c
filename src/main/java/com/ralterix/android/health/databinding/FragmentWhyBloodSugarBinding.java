/*
 * Holds the views of fragment_why_blood_sugar as public final fields. These are a CalendarView,
 * month arrows, an add button, texts for today's reading and status, and record counts. The
 * constructor stores each argument as given, with no lookup or null check.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.haibin.calendarview.CalendarView;

/**
 * Binding for layout fragment_why_blood_sugar (2131493058); the fragment finds the views and passes
 * them in id order.
 */
public final class FragmentWhyBloodSugarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CalendarView calendarView;
    public final FrameLayout flAd;
    public final ImageView ivBloodSugarLastMonth;
    public final ImageView ivBloodSugarNextMonth;
    public final ShapeLinearLayout llAdd;
    /** Today's reading, then the latest one's (mmol/L). */
    public final TextView tvMmol;
    /** The shown month, "yyyy年/MM月". */
    public final TextView tvDate;
    /** Today's status name. */
    public final TextView tvStatusName;
    /** The advice for today's status. */
    public final TextView tvAdvice;
    /**
     * Unlike the other fields, the count and link texts here carry no existing comment and are set
     * solely by the caller.
     */
    public final TextView tvNormalCount;
    public final TextView tvSeeMore;
    public final TextView tvTotalCount;
    public final TextView tvWarningCount;

    /**
     * Fourteen parameters. tvTotalCount comes after tvSeeMore here, while
     * FragmentWhyBloodPressureBinding takes it before tvNormalCount. Calls written for one binding
     * must not be copied to the other, because eight adjacent TextViews make a misorder compile.
     */
    public FragmentWhyBloodSugarBinding(ConstraintLayout rootView, CalendarView calendarView, FrameLayout flAd, ImageView ivBloodSugarLastMonth, ImageView ivBloodSugarNextMonth, ShapeLinearLayout llAdd, TextView tvMmol, TextView tvDate, TextView tvStatusName, TextView tvAdvice, TextView tvNormalCount, TextView tvSeeMore, TextView tvTotalCount, TextView tvWarningCount) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.flAd = flAd;
        this.ivBloodSugarLastMonth = ivBloodSugarLastMonth;
        this.ivBloodSugarNextMonth = ivBloodSugarNextMonth;
        this.llAdd = llAdd;
        this.tvMmol = tvMmol;
        this.tvDate = tvDate;
        this.tvStatusName = tvStatusName;
        this.tvAdvice = tvAdvice;
        this.tvNormalCount = tvNormalCount;
        this.tvSeeMore = tvSeeMore;
        this.tvTotalCount = tvTotalCount;
        this.tvWarningCount = tvWarningCount;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
