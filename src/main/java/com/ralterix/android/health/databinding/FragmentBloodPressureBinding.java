/*
 * Gathers the blood pressure page's views into final fields, so the fragment and
 * HealthCallbackAdapter can reach them without further lookups. The fragment builds it through the
 * constructor, which copies each argument into its field. tvMonth gets no argument of its own and
 * is pointed at the same TextView as tvBloodPressureYearMonth. No view is looked up or checked
 * here, so a null argument is stored as given and only fails when a caller touches that field.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.haibin.calendarview.CalendarView;

/**
 * Binding for layout fragment_blood_pressure (2131493014); the fragment finds the views and passes
 * them in id order. tvMonth is the month header between the arrows (tvBloodPressureYearMonth),
 * the name HealthCallbackAdapter writes it under.
 */
public final class FragmentBloodPressureBinding implements ViewBinding {
    /**
     * Declared as RelativeLayout, so the view the fragment passes as the root must be one; getRoot
     * hands it out widened to View.
     */
    public final RelativeLayout rootView;
    public final CalendarView calendarView;
    public final FrameLayout flBloodPressureFeedad;
    public final ImageView ivBanner;
    public final ImageView ivBloodPressureCloseVipWindow;
    public final ImageView ivBloodPressureLastMonth;
    public final ImageView ivBloodPressureNextMonth;
    public final LinearLayout llBloodPressureTypeContainer;
    public final LinearLayout llBloodPressureVipContainer;
    public final RecyclerView rvBloodPressureStatus;
    public final ShapeLinearLayout sllBloodPressureAddRecordContainer;
    /**
     * The three stv fields are declared as plain TextView, so only TextView members are reachable
     * through them without a cast.
     */
    public final TextView stvBloodPressureNearlyAMonth;
    public final TextView stvBloodPressureNearlyAWeek;
    public final TextView stvBloodPressureNearlyThreeMonths;
    public final TextView tvBloodPressureDate;
    public final TextView tvBloodPressureYear;
    public final TextView tvBloodPressureTitle;
    public final TextView tvBloodPressureSubtitle;
    /** The shown month, "yyyy年/MM月". */
    public final TextView tvBloodPressureYearMonth;
    /**
     * This alias has no constructor parameter. It is set from tvBloodPressureYearMonth, so both
     * names refer to one view and text written through either appears in the same month header.
     */
    public final TextView tvMonth;
    /** The latest reading's status name. */
    public final TextView tvBloodPressureHint;
    /** The advice for the latest reading's status. */
    public final TextView tvBloodPressureTip;
    /** The latest reading, "sbp/dbp". */
    public final TextView tvBloodPressureValue;
    public final TextView tvBloodPressureUnit;
    public final TextView tvBloodPressureViewDetails;

    /**
     * Takes 24 views to fill 25 fields. Arguments match purely by position, so two same-typed
     * neighbours passed swapped (for example tvBloodPressureTitle and tvBloodPressureSubtitle)
     * compile and silently wire the wrong views.
     */
    public FragmentBloodPressureBinding(RelativeLayout rootView, CalendarView calendarView, FrameLayout flBloodPressureFeedad, ImageView ivBanner, ImageView ivBloodPressureCloseVipWindow, ImageView ivBloodPressureLastMonth, ImageView ivBloodPressureNextMonth, LinearLayout llBloodPressureTypeContainer, LinearLayout llBloodPressureVipContainer, RecyclerView rvBloodPressureStatus, ShapeLinearLayout sllBloodPressureAddRecordContainer, TextView stvBloodPressureNearlyAMonth, TextView stvBloodPressureNearlyAWeek, TextView stvBloodPressureNearlyThreeMonths, TextView tvBloodPressureDate, TextView tvBloodPressureYear, TextView tvBloodPressureTitle, TextView tvBloodPressureSubtitle, TextView tvBloodPressureYearMonth, TextView tvBloodPressureHint, TextView tvBloodPressureTip, TextView tvBloodPressureValue, TextView tvBloodPressureUnit, TextView tvBloodPressureViewDetails) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.flBloodPressureFeedad = flBloodPressureFeedad;
        this.ivBanner = ivBanner;
        this.ivBloodPressureCloseVipWindow = ivBloodPressureCloseVipWindow;
        this.ivBloodPressureLastMonth = ivBloodPressureLastMonth;
        this.ivBloodPressureNextMonth = ivBloodPressureNextMonth;
        this.llBloodPressureTypeContainer = llBloodPressureTypeContainer;
        this.llBloodPressureVipContainer = llBloodPressureVipContainer;
        this.rvBloodPressureStatus = rvBloodPressureStatus;
        this.sllBloodPressureAddRecordContainer = sllBloodPressureAddRecordContainer;
        this.stvBloodPressureNearlyAMonth = stvBloodPressureNearlyAMonth;
        this.stvBloodPressureNearlyAWeek = stvBloodPressureNearlyAWeek;
        this.stvBloodPressureNearlyThreeMonths = stvBloodPressureNearlyThreeMonths;
        this.tvBloodPressureDate = tvBloodPressureDate;
        this.tvBloodPressureYear = tvBloodPressureYear;
        this.tvBloodPressureTitle = tvBloodPressureTitle;
        this.tvBloodPressureSubtitle = tvBloodPressureSubtitle;
        this.tvBloodPressureYearMonth = tvBloodPressureYearMonth;
        // Reads the parameter, not the field, so its place among the assignments does not matter.
        // Because both fields are final, the alias can never later point at a different view.
        this.tvMonth = tvBloodPressureYearMonth;
        this.tvBloodPressureHint = tvBloodPressureHint;
        this.tvBloodPressureTip = tvBloodPressureTip;
        this.tvBloodPressureValue = tvBloodPressureValue;
        this.tvBloodPressureUnit = tvBloodPressureUnit;
        this.tvBloodPressureViewDetails = tvBloodPressureViewDetails;
    }

    /**
     * Returns the same object as rootView but typed as View; callers that need RelativeLayout
     * methods read rootView directly.
     */
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
