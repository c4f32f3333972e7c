/*
 * Holds a LinearLayout root and one ShapeTextView, both supplied to the constructor; getRoot
 * returns that root. There is no inflate method, so the caller must find both views itself.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

public final class FragmentBloodPressureTestNewBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ShapeTextView submitButton;

    public FragmentBloodPressureTestNewBinding(LinearLayout rootView, ShapeTextView submitButton) {
        this.rootView = rootView;
        this.submitButton = submitButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
