/*
 * Holds the views of fragment_whct_blood_pressure as public final fields. It does no lookup of its
 * own: the public constructor stores each argument unchanged. A null passed in stays null in its
 * field, and nothing here checks that the views come from the same layout.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeLinearLayout;
import com.ralterix.android.health.views.floatview.CustomFloatView;

/**
 * Binding for layout fragment_whct_blood_pressure; the fragment finds the views and passes them in id order.
 */
public final class FragmentWhctBloodPressureBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CustomFloatView floatView;
    public final FrameLayout flAd;
    public final ShapeLinearLayout sllCalendar;
    public final ShapeLinearLayout sllRecord;
    public final TextView tvBloodPressureLast;
    public final TextView tvNormalCount;
    public final TextView tvSeeMore;
    public final TextView tvWarningCount;

    /**
     * Arguments follow the field order. The four TextViews at the end are adjacent, so swapping
     * two of them at the call site still compiles and binds the wrong views.
     */
    public FragmentWhctBloodPressureBinding(ConstraintLayout rootView, CustomFloatView floatView, FrameLayout flAd, ShapeLinearLayout sllCalendar, ShapeLinearLayout sllRecord, TextView tvBloodPressureLast, TextView tvNormalCount, TextView tvSeeMore, TextView tvWarningCount) {
        this.rootView = rootView;
        this.floatView = floatView;
        this.flAd = flAd;
        this.sllCalendar = sllCalendar;
        this.sllRecord = sllRecord;
        this.tvBloodPressureLast = tvBloodPressureLast;
        this.tvNormalCount = tvNormalCount;
        this.tvSeeMore = tvSeeMore;
        this.tvWarningCount = tvWarningCount;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
