/*
 * Holds the views of the add-blood-pressure layout, each handed once to the constructor and kept
 * in a final field; getRoot gives back the top RelativeLayout.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.views.wheelpicker.custom.CustomWheelPickerView;

/** Views of activity_add_blood_pressure_record, in the order of their ids (the activity inflates it). */
public final class ActivityAddBloodPressureRecordBinding implements ViewBinding {
    public final RelativeLayout root;
    /**
     * The diastolic picker comes before the systolic one, here and in the constructor; both have
     * the same type, so passing them swapped still compiles.
     */
    public final CustomWheelPickerView diastolicPicker;
    public final CustomWheelPickerView systolicPicker;
    /**
     * The icons run One, Three, Two rather than in level order; all six are ImageViews, so a
     * caller that passes them in level order compiles but fills the wrong fields.
     */
    public final ImageView ivHighOneStatus;
    public final ImageView ivHighThreeStatus;
    public final ImageView ivHighTwoStatus;
    public final ImageView ivLowStatus;
    public final ImageView ivNormalStatus;
    public final ImageView ivUptiltedStatus;
    public final LinearLayout llAddBloodPressureRecordStatusNameContainer;
    /**
     * The save button is a ShapeTextView; the three TextView labels after it share one type, so
     * the compiler does not check their order in the constructor call.
     */
    public final ShapeTextView tvAddBloodPressureRecordSave;
    public final TextView tvAddBloodPressureRecordStatusName;
    public final TextView tvAddBloodPressureRecordStatusOther;
    public final TextView tvAddBloodPressureRecordStatusRange;

    /**
     * Stores every argument as given, with no null check, and nothing reassigns the fields
     * afterwards.
     */
    public ActivityAddBloodPressureRecordBinding(RelativeLayout root, CustomWheelPickerView diastolicPicker,
            CustomWheelPickerView systolicPicker, ImageView ivHighOneStatus, ImageView ivHighThreeStatus,
            ImageView ivHighTwoStatus, ImageView ivLowStatus, ImageView ivNormalStatus, ImageView ivUptiltedStatus,
            LinearLayout llAddBloodPressureRecordStatusNameContainer, ShapeTextView tvAddBloodPressureRecordSave,
            TextView tvAddBloodPressureRecordStatusName, TextView tvAddBloodPressureRecordStatusOther,
            TextView tvAddBloodPressureRecordStatusRange) {
        this.root = root;
        this.diastolicPicker = diastolicPicker;
        this.systolicPicker = systolicPicker;
        this.ivHighOneStatus = ivHighOneStatus;
        this.ivHighThreeStatus = ivHighThreeStatus;
        this.ivHighTwoStatus = ivHighTwoStatus;
        this.ivLowStatus = ivLowStatus;
        this.ivNormalStatus = ivNormalStatus;
        this.ivUptiltedStatus = ivUptiltedStatus;
        this.llAddBloodPressureRecordStatusNameContainer = llAddBloodPressureRecordStatusNameContainer;
        this.tvAddBloodPressureRecordSave = tvAddBloodPressureRecordSave;
        this.tvAddBloodPressureRecordStatusName = tvAddBloodPressureRecordStatusName;
        this.tvAddBloodPressureRecordStatusOther = tvAddBloodPressureRecordStatusOther;
        this.tvAddBloodPressureRecordStatusRange = tvAddBloodPressureRecordStatusRange;
    }

    @Override
    public View getRoot() {
        // Always the same root that was passed to the constructor.
        return root;
    }
}
