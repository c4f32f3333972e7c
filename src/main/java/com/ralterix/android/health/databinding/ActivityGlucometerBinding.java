/*
 * Binds the glucometer list screen. inflate builds the LinearLayout tree without attaching it, and
 * the constructor resolves the back image and the RecyclerView through require. A binding
 * therefore exists only when both views are present.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralterix.android.health.R;

/** Binding of activity_glucometer (the glucometer list), built by GlucometerActivity. */
public final class ActivityGlucometerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    /**
     * Only the view is held; no layout manager or adapter is set here, so the list shows no rows
     * until the caller attaches them.
     */
    public final RecyclerView rvGlucometer;

    private ActivityGlucometerBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivBack = require(rootView, R.id.iv_back);
        this.rvGlucometer = require(rootView, R.id.rv_glucometer);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityGlucometerBinding inflate(LayoutInflater inflater) {
        return new ActivityGlucometerBinding((LinearLayout) inflater.inflate(R.layout.activity_glucometer, null, false));
    }

    /**
     * Throws instead of returning null, and puts the missing id's resource name in the message.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
