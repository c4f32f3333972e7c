/*
 * Holds the views of fragment_free_blood_sugar for the fragment that looks them up, and only
 * stores what it is given. getRoot returns the NestedScrollView that holds everything else.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeLinearLayout;

/**
 * Binding for layout fragment_free_blood_sugar; the fragment finds the views and passes them in id order.
 */
public final class FragmentFreeBloodSugarBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final TextView tvFreeRange;
    public final TextView tvTotalCount;
    public final TextView tvNormalCount;
    public final TextView tvWarningCount;
    public final TextView tvSeeMore;
    public final ShapeLinearLayout sllCalendar;
    public final ShapeLinearLayout llAdd;
    public final TextView tvFreeVip;
    public final FrameLayout flAd;

    /**
     * Each argument is stored exactly as passed, with no null check. A view the fragment could not
     * find stays null here and fails only when it is first used.
     */
    public FragmentFreeBloodSugarBinding(NestedScrollView rootView, TextView tvFreeRange, TextView tvTotalCount, TextView tvNormalCount, TextView tvWarningCount, TextView tvSeeMore, ShapeLinearLayout sllCalendar, ShapeLinearLayout llAdd, TextView tvFreeVip, FrameLayout flAd) {
        this.rootView = rootView;
        this.tvFreeRange = tvFreeRange;
        this.tvTotalCount = tvTotalCount;
        this.tvNormalCount = tvNormalCount;
        this.tvWarningCount = tvWarningCount;
        this.tvSeeMore = tvSeeMore;
        this.sllCalendar = sllCalendar;
        this.llAdd = llAdd;
        this.tvFreeVip = tvFreeVip;
        this.flAd = flAd;
    }

    /**
     * The return type is narrowed to NestedScrollView, so callers get the scroll view without a
     * cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
