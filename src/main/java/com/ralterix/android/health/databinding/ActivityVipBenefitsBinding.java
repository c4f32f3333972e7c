/*
 * Bundles the VIP plan screen under a ConstraintLayout root. It holds the benefits list, an
 * agreement checkbox, two payment rows each with its own checkbox, a confirm button and a back
 * image. The activity supplies every view.
 */
package com.ralterix.android.health.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;

/**
 * Views of layout 2131492935 (VIP plans and payment); VipBenefitsActivity looks them up and builds it.
 */
public final class ActivityVipBenefitsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ShapeTextView btnConfirm;
    public final AppCompatCheckBox cbAgreement;
    /**
     * cbCheckAli and cbCheckWx are separate checkboxes that the binding does not link, so any
     * exclusive choice between them is up to the caller.
     */
    public final AppCompatCheckBox cbCheckAli;
    public final AppCompatCheckBox cbCheckWx;
    public final AppCompatImageView ivBack;
    public final RecyclerView rvBenefits;
    public final RelativeLayout rlPayAli;
    public final RelativeLayout rlPayWx;

    /**
     * Three AppCompatCheckBox parameters sit next to each other (cbAgreement, cbCheckAli,
     * cbCheckWx), so swapping them compiles and binds the wrong box.
     */
    public ActivityVipBenefitsBinding(ConstraintLayout rootView, ShapeTextView btnConfirm, AppCompatCheckBox cbAgreement,
            AppCompatCheckBox cbCheckAli, AppCompatCheckBox cbCheckWx, AppCompatImageView ivBack, RecyclerView rvBenefits,
            RelativeLayout rlPayAli, RelativeLayout rlPayWx) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.cbAgreement = cbAgreement;
        this.cbCheckAli = cbCheckAli;
        this.cbCheckWx = cbCheckWx;
        this.ivBack = ivBack;
        this.rvBenefits = rvBenefits;
        this.rlPayAli = rlPayAli;
        this.rlPayWx = rlPayWx;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
