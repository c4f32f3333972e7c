/*
 * Holds the write-off screen's LinearLayout root and its confirm ShapeButton in final fields. The
 * constructor stores both exactly as passed, and getRoot returns the root.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeButton;

/** Binding of activity_write_off, built by WriteOffActivity. */
public final class ActivityWriteOffBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ShapeButton btnConfirm;

    public ActivityWriteOffBinding(LinearLayout rootView, ShapeButton btnConfirm) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
