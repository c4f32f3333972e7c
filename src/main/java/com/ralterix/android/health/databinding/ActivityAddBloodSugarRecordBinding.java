/*
 * Holds the views of the add-blood-sugar layout, each handed once to the constructor and kept in a
 * final field; getRoot returns the top RelativeLayout. The screen's code reaches its wheel picker,
 * auxiliary icons and option labels only through these fields.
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

/** Views of activity_add_blood_sugar_record (the activity inflates it). */
public final class ActivityAddBloodSugarRecordBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final CustomWheelPickerView cwpAddBloodSugarRecordCustomWheel;
    /**
     * Three of the four auxiliary icons share the End name, with suffixes 1 and 2; all four are
     * ImageViews, so the compiler does not catch two of them passed in the wrong order.
     */
    public final ImageView ivAddBloodSugarRecordAuxiliaryEnd;
    public final ImageView ivAddBloodSugarRecordAuxiliaryEnd1;
    public final ImageView ivAddBloodSugarRecordAuxiliaryEnd2;
    public final ImageView ivAddBloodSugarRecordAuxiliaryStart;
    public final LinearLayout llAddBloodSugarRecordStatusNameContainer;
    /**
     * These four labels and the two status labels below are all TextViews, so only the order of
     * the arguments decides which view lands in which field.
     */
    public final TextView tvAddBloodSuagrAfterMeal;
    public final TextView tvAddBloodSugarLimosis;
    public final TextView tvAddBloodSugarNoDiabetic;
    /**
     * The save button is the one ShapeTextView; it sits among the labels because the fields follow
     * the alphabetical order of their names, which also puts YesDiabetic last, apart from
     * NoDiabetic.
     */
    public final ShapeTextView tvAddBloodSugarRecordSave;
    public final TextView tvAddBloodSugarRecordStatus;
    public final TextView tvAddBloodSugarRecordStatusDesc;
    public final TextView tvAddBloodSugarYesDiabetic;

    /**
     * Stores each argument as given, without null checks, so the binding never changes after
     * construction.
     */
    public ActivityAddBloodSugarRecordBinding(RelativeLayout rootView, CustomWheelPickerView cwpAddBloodSugarRecordCustomWheel,
            ImageView ivAddBloodSugarRecordAuxiliaryEnd, ImageView ivAddBloodSugarRecordAuxiliaryEnd1,
            ImageView ivAddBloodSugarRecordAuxiliaryEnd2, ImageView ivAddBloodSugarRecordAuxiliaryStart,
            LinearLayout llAddBloodSugarRecordStatusNameContainer, TextView tvAddBloodSuagrAfterMeal,
            TextView tvAddBloodSugarLimosis, TextView tvAddBloodSugarNoDiabetic, ShapeTextView tvAddBloodSugarRecordSave,
            TextView tvAddBloodSugarRecordStatus, TextView tvAddBloodSugarRecordStatusDesc,
            TextView tvAddBloodSugarYesDiabetic) {
        this.rootView = rootView;
        this.cwpAddBloodSugarRecordCustomWheel = cwpAddBloodSugarRecordCustomWheel;
        this.ivAddBloodSugarRecordAuxiliaryEnd = ivAddBloodSugarRecordAuxiliaryEnd;
        this.ivAddBloodSugarRecordAuxiliaryEnd1 = ivAddBloodSugarRecordAuxiliaryEnd1;
        this.ivAddBloodSugarRecordAuxiliaryEnd2 = ivAddBloodSugarRecordAuxiliaryEnd2;
        this.ivAddBloodSugarRecordAuxiliaryStart = ivAddBloodSugarRecordAuxiliaryStart;
        this.llAddBloodSugarRecordStatusNameContainer = llAddBloodSugarRecordStatusNameContainer;
        this.tvAddBloodSuagrAfterMeal = tvAddBloodSuagrAfterMeal;
        this.tvAddBloodSugarLimosis = tvAddBloodSugarLimosis;
        this.tvAddBloodSugarNoDiabetic = tvAddBloodSugarNoDiabetic;
        this.tvAddBloodSugarRecordSave = tvAddBloodSugarRecordSave;
        this.tvAddBloodSugarRecordStatus = tvAddBloodSugarRecordStatus;
        this.tvAddBloodSugarRecordStatusDesc = tvAddBloodSugarRecordStatusDesc;
        this.tvAddBloodSugarYesDiabetic = tvAddBloodSugarYesDiabetic;
    }

    @Override
    public View getRoot() {
        // Returns the rootView argument, the same object on every call.
        return rootView;
    }
}
