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

/**
 * Binding for layout 2131492976. It does the same checks as the blood pressure filter, plus a
 * third list.
 */
public final class DialogBloodSugarFilterBinding implements ViewBinding {
    public final ShapeTextView confirmButton;
    public final View divider;
    public final RecyclerView firstList;
    public final ShapeTextView resetButton;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    public final LinearLayout rootView;

    public DialogBloodSugarFilterBinding(LinearLayout rootView, RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList, ShapeTextView resetButton, ShapeTextView confirmButton, View divider) {
        this.rootView = rootView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.resetButton = resetButton;
        this.confirmButton = confirmButton;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static DialogBloodSugarFilterBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(2131492976, null, false);
        // id tracks the current lookup so the exception names the first missing view. Views
        // 2131296510, 2131296783 and 2131298555 are required even though no field keeps them.
        int id = 2131296510;
        if ((ConstraintLayout) ViewBindings.findChildViewById(root, 2131296510) != null) {
            id = 2131296783;
            if ((AppCompatImageView) ViewBindings.findChildViewById(root, 2131296783) != null) {
                id = 2131298038;
                RecyclerView firstList = (RecyclerView) ViewBindings.findChildViewById(root, 2131298038);
                if (firstList != null) {
                    id = 2131298046;
                    RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(root, 2131298046);
                    if (secondList != null) {
                        // Here 2131298047 is the third list, while
                        // DialogBloodPressureFilterBinding binds it as the second list. 2131298046
                        // is the second list here.
                        id = 2131298047;
                        RecyclerView thirdList = (RecyclerView) ViewBindings.findChildViewById(root, 2131298047);
                        if (thirdList != null) {
                            id = 2131298430;
                            ShapeTextView resetButton = (ShapeTextView) ViewBindings.findChildViewById(root, 2131298430);
                            if (resetButton != null) {
                                id = 2131298555;
                                if ((TextView) ViewBindings.findChildViewById(root, 2131298555) != null) {
                                    id = 2131298558;
                                    ShapeTextView confirmButton = (ShapeTextView) ViewBindings.findChildViewById(root, 2131298558);
                                    if (confirmButton != null) {
                                        id = 2131299549;
                                        View divider = ViewBindings.findChildViewById(root, 2131299549);
                                        if (divider != null) {
                                            // This is reached only with all nine views found. The
                                            // root must be a LinearLayout, or the cast throws
                                            // ClassCastException.
                                            return new DialogBloodSugarFilterBinding((LinearLayout) root, firstList, secondList, thirdList, resetButton, confirmButton, divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
