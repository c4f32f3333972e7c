/*
 * Keeps the views of a test screen: three cards, a start area with its ShapeTextView, a result
 * area with its image and text, a reload ShapeTextView, a data hint, a description image and an ad
 * FrameLayout. The fragment supplies all nineteen views, root included, through the constructor.
 * The constructor assigns them in parameter order to final fields. getRoot returns the
 * ConstraintLayout root as a View.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * Views of fragment_blood_pressure_test. There is no inflate method: the fragment looks the views
 * up and hands them in.
 */
public final class FragmentBloodPressureTestBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout flAd;
    /**
     * The three card groups share one shape: ImageView, TextView, ShapeTextView, in that order.
     * The constructor's parameters therefore repeat that triple three times, and handing over
     * whole groups in the wrong order compiles unnoticed.
     */
    public final ImageView mustCardFirstImage;
    public final TextView mustCardFirstText;
    public final ShapeTextView mustCardFirstTv;
    public final ImageView mustCardSecondImage;
    public final TextView mustCardSecondText;
    public final ShapeTextView mustCardSecondTv;
    public final ImageView mustCardThirdImage;
    public final TextView mustCardThirdText;
    public final ShapeTextView mustCardThirdTv;
    public final TextView mustDataHint;
    public final ImageView mustDescAny;
    public final ShapeTextView mustReloadAny;
    public final ImageView mustResultImage;
    public final TextView mustResultText;
    /**
     * mustResultViewAny and mustStartViewAny are both LinearLayouts, with only mustStartAny
     * between them in the parameter list, so passing them swapped still compiles.
     */
    public final LinearLayout mustResultViewAny;
    public final ShapeTextView mustStartAny;
    public final LinearLayout mustStartViewAny;

    public FragmentBloodPressureTestBinding(ConstraintLayout rootView, FrameLayout flAd, ImageView mustCardFirstImage,
                                            TextView mustCardFirstText, ShapeTextView mustCardFirstTv, ImageView mustCardSecondImage,
                                            TextView mustCardSecondText, ShapeTextView mustCardSecondTv, ImageView mustCardThirdImage,
                                            TextView mustCardThirdText, ShapeTextView mustCardThirdTv, TextView mustDataHint,
                                            ImageView mustDescAny, ShapeTextView mustReloadAny, ImageView mustResultImage,
                                            TextView mustResultText, LinearLayout mustResultViewAny, ShapeTextView mustStartAny,
                                            LinearLayout mustStartViewAny) {
        this.rootView = rootView;
        this.flAd = flAd;
        this.mustCardFirstImage = mustCardFirstImage;
        this.mustCardFirstText = mustCardFirstText;
        this.mustCardFirstTv = mustCardFirstTv;
        this.mustCardSecondImage = mustCardSecondImage;
        this.mustCardSecondText = mustCardSecondText;
        this.mustCardSecondTv = mustCardSecondTv;
        this.mustCardThirdImage = mustCardThirdImage;
        this.mustCardThirdText = mustCardThirdText;
        this.mustCardThirdTv = mustCardThirdTv;
        this.mustDataHint = mustDataHint;
        this.mustDescAny = mustDescAny;
        this.mustReloadAny = mustReloadAny;
        this.mustResultImage = mustResultImage;
        this.mustResultText = mustResultText;
        this.mustResultViewAny = mustResultViewAny;
        this.mustStartAny = mustStartAny;
        this.mustStartViewAny = mustStartViewAny;
    }

    /**
     * Returns View, so callers that need ConstraintLayout methods use rootView instead.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
