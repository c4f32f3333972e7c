/*
 * Groups the views of the camera measurement screen with its LinearLayout root, so the activity
 * holds them in one object. Every field is set once in the constructor from views the caller
 * already found. The binding performs no lookups of its own, so the caller decides which views it
 * carries.
 */
package com.ralterix.android.health.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeTextView;

/**
 * Views of activity_blood_pressure_test_new_camera. There is no inflate method: the activity
 * looks the views up and hands them in.
 */
public final class ActivityBloodPressureTestNewCameraBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView mustBackAny;
    public final ImageView mustBannerAny;
    public final TextView mustCardSecondTv;
    public final TextView mustCardThirdTv;
    public final TextView mustDescAny;
    public final ImageView mustFingerAny;
    public final ShapeTextView mustRestartAny;
    /**
     * Kept as a plain SurfaceView reference; the binding registers no holder callback, so any
     * surface setup is left to the caller.
     */
    public final SurfaceView surfaceView;
    public final ShapeFrameLayout mustTimerAny;
    public final TextView mustTimerText;

    /**
     * Arguments map one to one onto the fields in order. Three ImageViews and four TextViews share
     * types, so swapping two of them at the call site still compiles and binds the wrong view.
     */
    public ActivityBloodPressureTestNewCameraBinding(LinearLayout rootView, ImageView mustBackAny, ImageView mustBannerAny,
                                                     TextView mustCardSecondTv, TextView mustCardThirdTv, TextView mustDescAny,
                                                     ImageView mustFingerAny, ShapeTextView mustRestartAny, SurfaceView surfaceView,
                                                     ShapeFrameLayout mustTimerAny, TextView mustTimerText) {
        this.rootView = rootView;
        this.mustBackAny = mustBackAny;
        this.mustBannerAny = mustBannerAny;
        this.mustCardSecondTv = mustCardSecondTv;
        this.mustCardThirdTv = mustCardThirdTv;
        this.mustDescAny = mustDescAny;
        this.mustFingerAny = mustFingerAny;
        this.mustRestartAny = mustRestartAny;
        this.surfaceView = surfaceView;
        this.mustTimerAny = mustTimerAny;
        this.mustTimerText = mustTimerText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
