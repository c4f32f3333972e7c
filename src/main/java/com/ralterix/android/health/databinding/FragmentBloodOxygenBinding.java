package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarView;

/**
 * Binding for layout fragment_blood_oxygen (2131493013); the fragment finds the views and passes
 * them in id order. The month header between the arrows is tvAllBloodOxygenDay, which the fragment
 * writes under that name and HealthCallbackAdapter under tvMonth.
 */
public final class FragmentBloodOxygenBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final CalendarView calendarView;
    public final FrameLayout flBloodOxygenFeedad;
    public final ImageView ivBloodOxygenLastMonth;
    public final ImageView ivBloodOxygenNextMonth;
    /** The shown month, "yyyy年/MM月". */
    public final TextView tvAllBloodOxygenDay;
    public final TextView tvMonth;
    public final TextView tvAllBloodOxygenMonth;
    public final TextView tvAllBloodOxygenWeek;

    public FragmentBloodOxygenBinding(LinearLayout rootView, CalendarView calendarView, FrameLayout flBloodOxygenFeedad, ImageView ivBloodOxygenLastMonth, ImageView ivBloodOxygenNextMonth, TextView tvAllBloodOxygenDay, TextView tvAllBloodOxygenMonth, TextView tvAllBloodOxygenWeek) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.flBloodOxygenFeedad = flBloodOxygenFeedad;
        this.ivBloodOxygenLastMonth = ivBloodOxygenLastMonth;
        this.ivBloodOxygenNextMonth = ivBloodOxygenNextMonth;
        this.tvAllBloodOxygenDay = tvAllBloodOxygenDay;
        this.tvMonth = tvAllBloodOxygenDay;
        this.tvAllBloodOxygenMonth = tvAllBloodOxygenMonth;
        this.tvAllBloodOxygenWeek = tvAllBloodOxygenWeek;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
