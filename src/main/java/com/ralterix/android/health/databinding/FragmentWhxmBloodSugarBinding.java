/*
 * Holds the views of fragment_whxm_blood_sugar as public final fields. These cover the ad
 * container, an add action, a bar view, the date and mmol texts, three level images, two card
 * texts, a type text and the title. The constructor stores each argument unchanged without lookups
 * or null checks.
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
 * Binding for layout fragment_whxm_blood_sugar; the fragment finds the views and passes them in id order.
 */
public final class FragmentWhxmBloodSugarBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final FrameLayout mustAdFl;
    public final ShapeFrameLayout mustAddBloodSugarAny;
    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    public final View mustBarAny;
    public final TextView mustBloodSugarDate;
    /**
     * Three level images, kept as separate fields rather than a list, so choosing one for a
     * reading means naming each field.
     */
    public final ImageView mustBloodSugarLevel1;
    public final ImageView mustBloodSugarLevel2;
    public final ImageView mustBloodSugarLevel3;
    public final TextView mustBloodSugarMmol;
    public final TextView mustCardFirstTip;
    public final TextView mustCardFirstTv;
    public final TextView mustBloodSugarTypeAny;
    public final TextView mustTitleAny;

    /**
     * Thirteen parameters in field order. mustBloodSugarTypeAny comes after the two card texts,
     * not beside the date, so match this order exactly. Adjacent TextViews swapped by mistake
     * still compile.
     */
    public FragmentWhxmBloodSugarBinding(NestedScrollView rootView, FrameLayout mustAdFl, ShapeFrameLayout mustAddBloodSugarAny, View mustBarAny, TextView mustBloodSugarDate, ImageView mustBloodSugarLevel1, ImageView mustBloodSugarLevel2, ImageView mustBloodSugarLevel3, TextView mustBloodSugarMmol, TextView mustCardFirstTip, TextView mustCardFirstTv, TextView mustBloodSugarTypeAny, TextView mustTitleAny) {
        this.rootView = rootView;
        this.mustAdFl = mustAdFl;
        this.mustAddBloodSugarAny = mustAddBloodSugarAny;
        this.mustBarAny = mustBarAny;
        this.mustBloodSugarDate = mustBloodSugarDate;
        this.mustBloodSugarLevel1 = mustBloodSugarLevel1;
        this.mustBloodSugarLevel2 = mustBloodSugarLevel2;
        this.mustBloodSugarLevel3 = mustBloodSugarLevel3;
        this.mustBloodSugarMmol = mustBloodSugarMmol;
        this.mustCardFirstTip = mustCardFirstTip;
        this.mustCardFirstTv = mustCardFirstTv;
        this.mustBloodSugarTypeAny = mustBloodSugarTypeAny;
        this.mustTitleAny = mustTitleAny;
    }

    @Override
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
