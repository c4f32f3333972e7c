/*
 * Bundles the pre-test screen's three views with its LinearLayout root, so one object can satisfy
 * ViewBinding and be passed around.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * Views of activity_blood_pressure_test_new. There is no inflate method: the activity looks the
 * views up and hands them in.
 */
public final class ActivityBloodPressureTestNewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView mustBackAny;
    public final TextView mustDescAny;
    public final ShapeTextView mustStartAny;

    /**
     * Stores the given references as they are, with no lookup or check, so a null argument stays
     * null in its field.
     */
    public ActivityBloodPressureTestNewBinding(LinearLayout rootView, ImageView mustBackAny, TextView mustDescAny, ShapeTextView mustStartAny) {
        this.rootView = rootView;
        this.mustBackAny = mustBackAny;
        this.mustDescAny = mustDescAny;
        this.mustStartAny = mustStartAny;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
