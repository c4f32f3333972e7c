/*
 * Holds the views of fragment_whxm_blood_pressure, a scrolling screen, as public final fields.
 * These cover an ad container, two ShapeFrameLayout actions, a bar view, several TextViews for one
 * reading, and six level images. The constructor only stores what it receives. It neither searches
 * the layout nor checks for null, so the caller that finds the views decides whether every field
 * is filled.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.allen.library.shape.ShapeFrameLayout;

/**
 * Binding for layout fragment_whxm_blood_pressure; the fragment finds the views and passes them in id order.
 */
public final class FragmentWhxmBloodPressureBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final FrameLayout mustAdFl;
    public final ShapeFrameLayout mustAddBloodPressureAny;
    /**
     * Declared as plain View, so any view class in the layout fits here, but callers get only View
     * methods without a cast.
     */
    public final View mustBarAny;
    public final TextView mustBloodPressureDate;
    public final TextView mustBloodPressureDbp;
    public final TextView mustBloodPressureDesc;
    /**
     * Six separate level images. This class keeps no array and no mapping from a reading to one of
     * them, so any code choosing which one to highlight must name each field.
     */
    public final ImageView mustBloodPressureLevel1;
    public final ImageView mustBloodPressureLevel2;
    public final ImageView mustBloodPressureLevel3;
    public final ImageView mustBloodPressureLevel4;
    public final ImageView mustBloodPressureLevel5;
    public final ImageView mustBloodPressureLevel6;
    public final TextView mustBloodPressureSbp;
    public final TextView mustBloodPressureStatus;
    public final TextView mustBloodPressureTime;
    public final TextView mustBloodPressureTypeAny;
    public final ShapeFrameLayout mustTestBloodPressureAny;
    public final TextView mustTitleAny;

    /**
     * Takes nineteen parameters: the root, then every view in field order. The long runs of
     * TextView and ImageView mean a misordered call still compiles, so keep the argument order
     * matched to the fields when adding or removing a view.
     */
    public FragmentWhxmBloodPressureBinding(NestedScrollView rootView, FrameLayout mustAdFl, ShapeFrameLayout mustAddBloodPressureAny, View mustBarAny, TextView mustBloodPressureDate, TextView mustBloodPressureDbp, TextView mustBloodPressureDesc, ImageView mustBloodPressureLevel1, ImageView mustBloodPressureLevel2, ImageView mustBloodPressureLevel3, ImageView mustBloodPressureLevel4, ImageView mustBloodPressureLevel5, ImageView mustBloodPressureLevel6, TextView mustBloodPressureSbp, TextView mustBloodPressureStatus, TextView mustBloodPressureTime, TextView mustBloodPressureTypeAny, ShapeFrameLayout mustTestBloodPressureAny, TextView mustTitleAny) {
        this.rootView = rootView;
        this.mustAdFl = mustAdFl;
        this.mustAddBloodPressureAny = mustAddBloodPressureAny;
        this.mustBarAny = mustBarAny;
        this.mustBloodPressureDate = mustBloodPressureDate;
        this.mustBloodPressureDbp = mustBloodPressureDbp;
        this.mustBloodPressureDesc = mustBloodPressureDesc;
        this.mustBloodPressureLevel1 = mustBloodPressureLevel1;
        this.mustBloodPressureLevel2 = mustBloodPressureLevel2;
        this.mustBloodPressureLevel3 = mustBloodPressureLevel3;
        this.mustBloodPressureLevel4 = mustBloodPressureLevel4;
        this.mustBloodPressureLevel5 = mustBloodPressureLevel5;
        this.mustBloodPressureLevel6 = mustBloodPressureLevel6;
        this.mustBloodPressureSbp = mustBloodPressureSbp;
        this.mustBloodPressureStatus = mustBloodPressureStatus;
        this.mustBloodPressureTime = mustBloodPressureTime;
        this.mustBloodPressureTypeAny = mustBloodPressureTypeAny;
        this.mustTestBloodPressureAny = mustTestBloodPressureAny;
        this.mustTitleAny = mustTitleAny;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
