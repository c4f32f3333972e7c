/*
 * Holds the views of layout_privacy_action_strict with its ConstraintLayout root. The constructor
 * copies its arguments into public final fields, checking none of them.
 */
package com.ralterix.android.health.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;

/** Views of layout_privacy_action_strict, bound by PrivacyDialog: the agree row, its box and the agreement line. */
public final class LayoutPrivacyActionStrictBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShapeLinearLayout btnAgree;
    /**
     * The agreement checkbox. This class only stores it; its checked state is read and written by
     * whoever uses the binding.
     */
    public final AppCompatCheckBox checkAgreement;
    public final AppCompatTextView privacyText;

    /**
     * Parameter types all differ, so a misordered call is caught by the compiler.
     */
    public LayoutPrivacyActionStrictBinding(ConstraintLayout rootView, ShapeLinearLayout btnAgree,
            AppCompatCheckBox checkAgreement, AppCompatTextView privacyText) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.checkAgreement = checkAgreement;
        this.privacyText = privacyText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
