/*
 * Holds the views of a blood pressure summary page in final fields assigned once by the
 * constructor. These are the sbp and dbp labels, three tv count views with three matching
 * countText views, the mmol label and a RecyclerView of records. getRoot is narrowed to
 * ConstraintLayout, so callers get the layout type without a cast.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout fragment_blood_pressure_sugar; the fragment finds the views and passes them in id order.
 */
public final class FragmentBloodPressureSugarBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView sbpText;
    public final TextView dbpText;
    public final TextView tvTotalCount;
    public final TextView tvNormalCount;
    public final TextView tvWarningCount;
    public final TextView mmolText;
    public final TextView totalCountText;
    public final TextView normalCountText;
    public final TextView warningCountText;
    public final RecyclerView rvBloodPressureRecords;

    /**
     * Nine of the ten views after the root are TextViews. Arguments swapped among them, such as
     * tvTotalCount and totalCountText, still compile and bind the wrong view.
     */
    public FragmentBloodPressureSugarBinding(ConstraintLayout rootView, TextView sbpText, TextView dbpText, TextView tvTotalCount, TextView tvNormalCount, TextView tvWarningCount, TextView mmolText, TextView totalCountText, TextView normalCountText, TextView warningCountText, RecyclerView rvBloodPressureRecords) {
        this.rootView = rootView;
        this.sbpText = sbpText;
        this.dbpText = dbpText;
        this.tvTotalCount = tvTotalCount;
        this.tvNormalCount = tvNormalCount;
        this.tvWarningCount = tvWarningCount;
        this.mmolText = mmolText;
        this.totalCountText = totalCountText;
        this.normalCountText = normalCountText;
        this.warningCountText = warningCountText;
        this.rvBloodPressureRecords = rvBloodPressureRecords;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
