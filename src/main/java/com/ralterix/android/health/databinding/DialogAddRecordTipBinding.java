/*
 * Carries the dialog's ConstraintLayout root, three ShapeFrameLayout add buttons and a close
 * ImageView in final fields. The constructor sets these once, and getRoot returns the root.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeFrameLayout;

/** Views of dialog_add_record_tip (the dialog inflates it). */
public final class DialogAddRecordTipBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShapeFrameLayout btnAddBo;
    public final ShapeFrameLayout btnAddBp;
    public final ShapeFrameLayout btnAddBs;
    public final ImageView ivClose;

    /**
     * Arguments are matched only by position. The three ShapeFrameLayout parameters must come in
     * Bo, Bp, Bs order; passing two of them swapped compiles but wires the wrong button.
     */
    public DialogAddRecordTipBinding(ConstraintLayout rootView, ShapeFrameLayout btnAddBo, ShapeFrameLayout btnAddBp,
            ShapeFrameLayout btnAddBs, ImageView ivClose) {
        this.rootView = rootView;
        this.btnAddBo = btnAddBo;
        this.btnAddBp = btnAddBp;
        this.btnAddBs = btnAddBs;
        this.ivClose = ivClose;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
