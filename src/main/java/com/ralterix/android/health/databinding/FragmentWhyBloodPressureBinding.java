package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.haibin.calendarview.CalendarView;
import com.ralterix.android.health.R;

/**
 * Binding for layout fragment_why_blood_pressure (2131493056); the fragment finds the views and
 * passes them in id order. layoutHealthInfo, the box of today's card (placeholder and card), is
 * looked up in the root.
 */
public final class FragmentWhyBloodPressureBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CalendarView calendarView;
    public final FrameLayout flAd;
    public final ImageView ivBloodPressureLastMonth;
    public final ImageView ivBloodPressureNextMonth;
    public final ShapeLinearLayout llAdd;
    /** The shown month, "yyyy年/MM月". */
    public final TextView tvMonth;
    /** Today's "sbp/dbp", then the latest reading's. */
    public final TextView tvBloodPressure;
    /** Today's status name. */
    public final TextView tvStatus;
    /** The tip for today's status. */
    public final TextView tvTip;
    /** The last 7 days' record count (the layout's tv_month, 2131298531). */
    public final TextView tvTotalCount;
    public final TextView tvNormalCount;
    public final TextView tvSeeMore;
    public final TextView tvWarningCount;
    public final View layoutHealthInfo;

    public FragmentWhyBloodPressureBinding(ConstraintLayout rootView, CalendarView calendarView, FrameLayout flAd, ImageView ivBloodPressureLastMonth, ImageView ivBloodPressureNextMonth, ShapeLinearLayout llAdd, TextView tvMonth, TextView tvBloodPressure, TextView tvStatus, TextView tvTip, TextView tvTotalCount, TextView tvNormalCount, TextView tvSeeMore, TextView tvWarningCount) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.flAd = flAd;
        this.ivBloodPressureLastMonth = ivBloodPressureLastMonth;
        this.ivBloodPressureNextMonth = ivBloodPressureNextMonth;
        this.llAdd = llAdd;
        this.tvMonth = tvMonth;
        this.tvBloodPressure = tvBloodPressure;
        this.tvStatus = tvStatus;
        this.tvTip = tvTip;
        this.tvTotalCount = tvTotalCount;
        this.tvNormalCount = tvNormalCount;
        this.tvSeeMore = tvSeeMore;
        this.tvWarningCount = tvWarningCount;
        this.layoutHealthInfo = rootView.findViewById(R.id.layout_health_info);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
