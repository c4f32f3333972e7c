/*
 * Binds the body measurements form, which has six EditText inputs, a back image and a save button,
 * all resolved once when inflate builds the layout. Callers read and write the inputs' text
 * through these fields, and the binding keeps no values of its own.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.R;

/** Binding of activity_body_data: the six measure inputs, back and save. */
public final class ActivityBodyDataBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final EditText heightInput;
    public final EditText weightInput;
    public final EditText waistInput;
    public final EditText hipInput;
    public final EditText thighInput;
    public final EditText legInput;
    public final ShapeTextView tvSave;

    /**
     * Each of the eight ids is looked up separately, and a layout missing any one of them makes
     * inflate throw, so callers never receive a half-bound form.
     */
    private ActivityBodyDataBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.ivBack = require(rootView, R.id.iv_back);
        this.heightInput = require(rootView, R.id.height_input);
        this.weightInput = require(rootView, R.id.weight_input);
        this.waistInput = require(rootView, R.id.waist_input);
        this.hipInput = require(rootView, R.id.hip_input);
        this.thighInput = require(rootView, R.id.thigh_input);
        this.legInput = require(rootView, R.id.leg_input);
        this.tvSave = require(rootView, R.id.tv_save);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityBodyDataBinding inflate(LayoutInflater inflater) {
        // Because the tree is inflated with no parent, the root's layout_ attributes take effect
        // only once it is placed in a parent.
        return new ActivityBodyDataBinding((ConstraintLayout) inflater.inflate(R.layout.activity_body_data, null, false));
    }

    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
