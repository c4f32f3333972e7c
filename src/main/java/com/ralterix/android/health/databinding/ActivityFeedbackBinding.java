/*
 * Gives the feedback screen's two text inputs and its submit row to the activity as one object
 * with a RelativeLayout root.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeRelativeLayout;

/** Binding of activity_feedback, built by FeedBackActivity. */
public final class ActivityFeedbackBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final EditText et;
    public final EditText etContact;
    public final ShapeRelativeLayout rlSubmit;

    /**
     * et and etContact share a type, so only their argument order tells the main input apart from
     * the contact input.
     */
    public ActivityFeedbackBinding(RelativeLayout rootView, EditText et, EditText etContact, ShapeRelativeLayout rlSubmit) {
        this.rootView = rootView;
        this.et = et;
        this.etContact = etContact;
        this.rlSubmit = rlSubmit;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
