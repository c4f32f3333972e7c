/*
 * Binds a dialog layout whose LinearLayout root holds two RecyclerViews, two ShapeTextViews and a
 * mask view. inflate looks up eight children in a fixed order and keeps five of them in fields. It
 * throws as soon as one is missing, so a binding exists only for a complete layout.
 */
package com.ralterix.android.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;

public final class DialogBloodPressureFilterBinding implements ViewBinding {
    public final RecyclerView rvPeriod;
    public final RecyclerView rvStatus;
    public final ShapeTextView tvConfirm;
    public final ShapeTextView tvReset;
    public final View viewMask;
    public final LinearLayout rootView;

    public DialogBloodPressureFilterBinding(LinearLayout rootView, RecyclerView rvPeriod, RecyclerView rvStatus, ShapeTextView tvConfirm, ShapeTextView tvReset, View viewMask) {
        this.rootView = rootView;
        this.rvPeriod = rvPeriod;
        this.rvStatus = rvStatus;
        this.tvConfirm = tvConfirm;
        this.tvReset = tvReset;
        this.viewMask = viewMask;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static DialogBloodPressureFilterBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the returned root is detached and the caller must attach
        // it.
        View root = inflater.inflate(2131492970, null, false);
        int id = 2131296510;
        // This ConstraintLayout, the image view below and the TextView at 2131298555 are checked
        // only for presence. Their references are dropped, yet a missing one still stops
        // inflation.
        if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131296510) != null) {
            id = 2131296783;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131296783) != null) {
                id = 2131298038;
                RecyclerView rvPeriod = (RecyclerView) ViewBindings.findChildViewById(root, 2131298038);
                if (rvPeriod != null) {
                    id = 2131298047;
                    RecyclerView rvStatus = (RecyclerView) ViewBindings.findChildViewById(root, 2131298047);
                    if (rvStatus != null) {
                        id = 2131298430;
                        ShapeTextView tvConfirm = (ShapeTextView) ViewBindings.findChildViewById(root, 2131298430);
                        if (tvConfirm != null) {
                            id = 2131298555;
                            if ((TextView) ViewBindings.findChildViewById(root, 2131298555) != null) {
                                id = 2131298558;
                                ShapeTextView tvReset = (ShapeTextView) ViewBindings.findChildViewById(root, 2131298558);
                                if (tvReset != null) {
                                    id = 2131299549;
                                    // viewMask is looked up as a plain View without a cast, so any
                                    // view type with this id satisfies the check.
                                    View viewMask = ViewBindings.findChildViewById(root, 2131299549);
                                    if (viewMask != null) {
                                        // The cast requires the layout's root to be a
                                        // LinearLayout; any other root type throws
                                        // ClassCastException.
                                        return new DialogBloodPressureFilterBinding((LinearLayout) root, rvPeriod, rvStatus, tvConfirm, tvReset, viewMask);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource entry name of id. A missing viewMask, for example, reports
        // the name of 2131299549.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
