/*
 * Pairs the clock screen's FrameLayout root with its back image, so both travel as one
 * ViewBinding.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/** Binding of activity_clock, built by ClockActivity. */
public final class ActivityClockBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView mustBackAny;

    /**
     * Stores the references only, so a null argument is kept as null.
     */
    public ActivityClockBinding(FrameLayout rootView, ImageView mustBackAny) {
        this.rootView = rootView;
        this.mustBackAny = mustBackAny;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
