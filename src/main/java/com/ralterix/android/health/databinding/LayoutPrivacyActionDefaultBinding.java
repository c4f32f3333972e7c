/*
 * Holds the three views of layout_privacy_action_default plus their ConstraintLayout root. The
 * constructor stores its arguments without lookups or checks, so each field is exactly what the
 * caller passed.
 */
package com.ralterix.android.health.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

/** Views of layout_privacy_action_default, bound by PrivacyDialog: the agree button, its text and the agreement line. */
public final class LayoutPrivacyActionDefaultBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView agreeText;
    public final QMUIRoundLinearLayout btnAgree;
    public final QMUISpanTouchFixTextView privacyText;

    /**
     * Parameters follow field order. They have different types, so misordered arguments fail to
     * compile rather than binding silently.
     */
    public LayoutPrivacyActionDefaultBinding(ConstraintLayout rootView, AppCompatTextView agreeText,
            QMUIRoundLinearLayout btnAgree, QMUISpanTouchFixTextView privacyText) {
        this.rootView = rootView;
        this.agreeText = agreeText;
        this.btnAgree = btnAgree;
        this.privacyText = privacyText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
