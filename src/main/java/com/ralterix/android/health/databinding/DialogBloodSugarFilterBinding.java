/*
 * Binds a dialog layout with a LinearLayout root, three RecyclerViews, two ShapeTextViews and a
 * mask view. inflate performs nine lookups in a fixed order and keeps six children in fields. It
 * throws NullPointerException naming the first child that is missing, so a binding is built only
 * from a complete layout. The steps match DialogBloodPressureFilterBinding, with rvMeal looked up
 * between rvPeriod and rvStatus.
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

public final class DialogBloodSugarFilterBinding implements ViewBinding {
    public final ShapeTextView tvReset;
    public final View viewMask;
    public final RecyclerView rvPeriod;
    public final ShapeTextView tvConfirm;
    public final RecyclerView rvMeal;
    public final RecyclerView rvStatus;
    public final LinearLayout rootView;

    /**
     * The lists are passed as period, meal, status; since all three share a type, the compiler
     * cannot catch a swap between them.
     */
    public DialogBloodSugarFilterBinding(LinearLayout rootView, RecyclerView rvPeriod, RecyclerView rvMeal, RecyclerView rvStatus, ShapeTextView tvConfirm, ShapeTextView tvReset, View viewMask) {
        this.rootView = rootView;
        this.rvPeriod = rvPeriod;
        this.rvMeal = rvMeal;
        this.rvStatus = rvStatus;
        this.tvConfirm = tvConfirm;
        this.tvReset = tvReset;
        this.viewMask = viewMask;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static DialogBloodSugarFilterBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root is detached and the caller must attach it.
        View root = inflater.inflate(2131492976, null, false);
        int id = 2131296510;
        // The ConstraintLayout, the image view and the TextView at 2131298555 are required but not
        // kept. Their absence throws, while the binding stores no reference to them.
        if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131296510) != null) {
            id = 2131296783;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131296783) != null) {
                id = 2131298038;
                RecyclerView rvPeriod = (RecyclerView) ViewBindings.findChildViewById(root, 2131298038);
                if (rvPeriod != null) {
                    id = 2131298046;
                    RecyclerView rvMeal = (RecyclerView) ViewBindings.findChildViewById(root, 2131298046);
                    if (rvMeal != null) {
                        // 2131298047 is the status list here as in
                        // DialogBloodPressureFilterBinding; 2131298046 is the meal list.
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
                                        // Any View type satisfies this lookup, since the result is
                                        // not cast.
                                        View viewMask = ViewBindings.findChildViewById(root, 2131299549);
                                        if (viewMask != null) {
                                            // Casting the root to LinearLayout throws
                                            // ClassCastException if the layout's root is of
                                            // another type.
                                            return new DialogBloodSugarFilterBinding((LinearLayout) root, rvPeriod, rvMeal, rvStatus, tvConfirm, tvReset, viewMask);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the value assigned just before the failing lookup. If rvMeal is missing, for
        // example, the message names the entry of 2131298046.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
