/*
 * Caches the glucometer connection screen's views after a single lookup pass. inflate creates the
 * tree without attaching it, and the constructor resolves the six children through require.
 * getRoot then returns the ConstraintLayout for display, and an instance exists only if every
 * listed id was found.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.R;

/** Binding of activity_blood_sugar_device (the glucometer connection screen), built by BloodSugarDeviceActivity. */
public final class ActivityBloodSugarDeviceBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ImageView syncedDeviceImage;
    public final TextView emptyText;
    public final LinearLayout llLoadingDot;
    public final LinearLayout llBsNoDevice;
    public final ShapeTextView stvBsDeviceConnect;

    private ActivityBloodSugarDeviceBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.ivBack = require(rootView, R.id.iv_back);
        this.syncedDeviceImage = require(rootView, R.id.synced_device_image);
        this.emptyText = require(rootView, R.id.empty_text);
        this.llLoadingDot = require(rootView, R.id.ll_loading_dot);
        this.llBsNoDevice = require(rootView, R.id.ll_bs_no_device);
        this.stvBsDeviceConnect = require(rootView, R.id.stv_bs_device_connect);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityBloodSugarDeviceBinding inflate(LayoutInflater inflater) {
        // The root of activity_blood_sugar_device must be a ConstraintLayout, or this cast throws
        // ClassCastException before any child lookup runs.
        return new ActivityBloodSugarDeviceBinding((ConstraintLayout) inflater.inflate(R.layout.activity_blood_sugar_device, null, false));
    }

    /**
     * T is inferred from the field receiving the result. A view of another class under that id
     * therefore fails with ClassCastException at the assignment in the constructor, not inside
     * this method.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
