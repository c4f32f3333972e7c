/*
 * Holds the blood sugar calendar screen's views exactly as the caller supplies them, with no
 * lookups or checks. The two title fields share one TextView, so the latest write through either
 * field is what the screen shows. A month change followed by a day selection ends with the
 * selection's text.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;

/**
 * Binding for activity_calendar_bs, built by CalendarBSActivity.createContentView. tvMonth is the
 * title view: the screen writes the shown month ("2024年/03月") into tvTitle, the calendar's select
 * listener into tvMonth.
 */
public final class ActivityCalendarBsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CalendarView calendarBloodSugar;
    public final FrameLayout flAd;
    public final ImageView ivBack;
    public final ImageView ivBloodSugarLastMonth;
    public final ImageView ivBloodSugarNextMonth;
    public final RelativeLayout toolbar;
    public final TextView tvTitle;
    public final TextView tvMonth;

    /**
     * Eight arguments fill nine fields: the final TextView argument serves both tvTitle and
     * tvMonth.
     */
    public ActivityCalendarBsBinding(ConstraintLayout rootView, CalendarView calendarBloodSugar, FrameLayout flAd, ImageView ivBack, ImageView ivBloodSugarLastMonth, ImageView ivBloodSugarNextMonth, RelativeLayout toolbar, TextView tvTitle) {
        this.rootView = rootView;
        this.calendarBloodSugar = calendarBloodSugar;
        this.flAd = flAd;
        this.ivBack = ivBack;
        this.ivBloodSugarLastMonth = ivBloodSugarLastMonth;
        this.ivBloodSugarNextMonth = ivBloodSugarNextMonth;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvMonth = tvTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
