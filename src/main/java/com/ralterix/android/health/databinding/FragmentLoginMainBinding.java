/*
 * Collects the login screen's views in final fields set once by the constructor, with getRoot
 * returning the ConstraintLayout root as a View. Nothing is looked up here; whatever the fragment
 * passes, null included, is stored as given.
 */
package com.ralterix.android.health.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;

/**
 * Views of fragment_login_main, bound by LoginMainFragment.onCreateView. The login tasks read the
 * two fields as etPhone and etCode: the same views as editPhone and editVerifyCode.
 */
public final class FragmentLoginMainBinding implements ViewBinding {
    /**
     * Named root rather than rootView as in the other bindings; getRoot returns this field.
     */
    public final ConstraintLayout root;
    public final ShapeTextView btnPhoneLogin;
    public final AppCompatTextView btnSendCode;
    public final ShapeLinearLayout btnWechatLogin;
    public final AppCompatCheckBox cbAgreement;
    public final AppCompatEditText editPhone;
    public final AppCompatEditText editVerifyCode;
    public final AppCompatImageView ivBack;
    public final AppCompatEditText etPhone;
    public final AppCompatEditText etCode;

    /**
     * Takes eight parameters for ten fields. editPhone and editVerifyCode are adjacent and of the
     * same type, so swapping them compiles and makes etPhone refer to the verify-code view.
     */
    public FragmentLoginMainBinding(ConstraintLayout root, ShapeTextView btnPhoneLogin, AppCompatTextView btnSendCode,
            ShapeLinearLayout btnWechatLogin, AppCompatCheckBox cbAgreement, AppCompatEditText editPhone,
            AppCompatEditText editVerifyCode, AppCompatImageView ivBack) {
        this.root = root;
        this.btnPhoneLogin = btnPhoneLogin;
        this.btnSendCode = btnSendCode;
        this.btnWechatLogin = btnWechatLogin;
        this.cbAgreement = cbAgreement;
        this.editPhone = editPhone;
        this.editVerifyCode = editVerifyCode;
        this.ivBack = ivBack;
        this.etPhone = editPhone;
        this.etCode = editVerifyCode;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.root;
    }
}
