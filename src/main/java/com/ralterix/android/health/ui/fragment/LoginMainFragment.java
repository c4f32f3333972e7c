/*
 * Runs the phone-number login screen. onCreateView inflates the layout, checks that each required
 * child view exists and keeps the ones it uses in a binding. onViewCreated then pads the title bar
 * below the status bar, attaches click handlers, builds the tappable agreement label and starts a
 * collector coroutine. All methods share the binding, which is set only when onCreateView
 * succeeds, so every other method assumes it is non-null. validateLoginInput and updateLoginButton
 * both read the phone and code fields, and the view model comes from a lazy holder on its first
 * use.
 */
package com.ralterix.android.health.ui.fragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.LazyKt;
import com.gyf.immersionbar.ImmersionBar;
import com.allen.library.helper.ShapeBuilder;

import callbacks.AgreementCallback;
import callbacks.FragmentSupplier;
import callbacks.LoginClickHandler;
import callbacks.LoginInputWatcher;
import callbacks.LoginStateCollector;
import callbacks.ViewModelSupplier;

import kotlin.text.StringsKt;

import text.TextFormatter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.ralterix.android.health.databinding.FragmentLoginMainBinding;
import com.ralterix.android.health.veiwmodel.LoginViewModel;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;


import ext.ViewExtensions;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import dialogs.CalendarDialogs;
import dialogs.ClickableLinkSpan;

import app.health.util.ToastUtils;

import listeners.IndexedClickListener;

public final class LoginMainFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;
    /**
     * Assigned at the end of onCreateView and read without null checks elsewhere, so the other
     * methods must only run while the fragment's view exists.
     */
    public FragmentLoginMainBinding binding;
    public final Lazy viewModelLazy;

    public LoginMainFragment() {
        FragmentSupplier ownerProducer = new FragmentSupplier(this, 2);
        // The owner producer is passed into the view model supplier, and getViewModel resolves it
        // once. NONE mode takes no lock, so the first getViewModel call must come from a single
        // thread.
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelSupplier(this, ownerProducer, 2));
    }

    /**
     * Returns true only when every check passes, and shows a toast for the first check that fails.
     * The checks run in order: blank phone, phone length other than 11, blank code, then an
     * unchecked agreement box. The last two apply only when requireCode is true. For example,
     * "12345" fails the length check even when a code is entered. With requireCode false, any
     * 11-character phone passes, whatever the code and the agreement box hold.
     */
    public static final boolean validateLoginInput(LoginMainFragment fragment, boolean requireCode) {
        FragmentLoginMainBinding binding = fragment.binding;
        Editable phoneText = binding.editPhone.getText();
        String code = "";
        String phone;
        // A null Editable becomes an empty string here, so the blank check below rejects it
        // instead of the code hitting a null.
        if (phoneText == null || (phone = phoneText.toString()) == null) {
            phone = "";
        }
        FragmentLoginMainBinding binding1 = fragment.binding;
        Editable codeText = binding1.editVerifyCode.getText();
        // Same null-to-empty handling for the code, which starts as "" and keeps that value when
        // the field has no text.
        if (codeText != null) {
            String codeString = codeText.toString();
            if (codeString != null) {
                code = codeString;
            }
        }
        // isBlank treats whitespace-only input, such as three spaces, as empty.
        boolean phoneBlank = StringsKt.isBlank(phone);
        boolean valid = false;
        if (phoneBlank) {
            ToastUtils.show(fragment, "\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
        } else if (phone.length() != 11) {
            ToastUtils.show(fragment, "\u624b\u673a\u53f7\u7801\u683c\u5f0f\u4e0d\u6b63\u786e");
        } else if (requireCode && StringsKt.isBlank(code)) {
            ToastUtils.show(fragment, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801");
        } else {
            FragmentLoginMainBinding binding2 = fragment.binding;
            // With requireCode false, the agreement box is never consulted, so only the code-based
            // attempt can be held back by it.
            if (!binding2.cbAgreement.isChecked() && requireCode) {
                // The agreement has not been accepted yet: ask for it first
                Context context = fragment.requireContext();
                LoginViewModel model = fragment.getViewModel();
                Context context1 = fragment.requireContext();
                // The dialog shows text built by the view model, but valid stays false, so the
                // current attempt stops here. Anything that happens next depends on
                // AgreementCallback.
                CalendarDialogs.showAgreementDialog(context, model.buildAgreementText(context1),
                        new AgreementCallback(fragment, 0));
            } else {
                valid = true;
            }
        }
        return valid;
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) viewModelLazy.getValue();
    }

    /**
     * Enables the phone-login button only when both the phone and code fields are non-empty, and
     * disables it otherwise. The text colour is -1 (opaque white) in both states, so only the
     * background fill and the enabled flag change.
     */
    public final void updateLoginButton() {
        FragmentLoginMainBinding binding = this.binding;
        int disabledTextColor = -1;
        int disabledBackground = Color.parseColor("#1A121212");
        int enabledTextColor = -1;
        Context context = requireContext();
        int enabledBackground = context.getColor(2131099689);
        // String.valueOf turns a null Editable into the four-character text "null", so a field
        // with no Editable counts as non-empty in this test.
        int length = String.valueOf(binding.editPhone.getText()).length();
        ShapeTextView button = binding.btnPhoneLogin;
        if (length > 0 && String.valueOf(binding.editVerifyCode.getText()).length() > 0) {
            button.setTextColor(enabledTextColor);
            // Setting solidColor only changes the builder, and into(button) then applies it to the
            // view. Both steps are skipped when the view has no builder, but the enabled flag
            // still changes.
            ShapeBuilder shapeBuilder = button.getShapeBuilder();
            if (shapeBuilder != null) {
                shapeBuilder.solidColor = enabledBackground;
            }
            ShapeBuilder shapeBuilder1 = button.getShapeBuilder();
            if (shapeBuilder1 != null) {
                shapeBuilder1.into(button);
            }
            button.setEnabled(true);
        } else {
            button.setTextColor(disabledTextColor);
            ShapeBuilder shapeBuilder = button.getShapeBuilder();
            if (shapeBuilder != null) {
                shapeBuilder.solidColor = disabledBackground;
            }
            ShapeBuilder shapeBuilder1 = button.getShapeBuilder();
            if (shapeBuilder1 != null) {
                shapeBuilder1.into(button);
            }
            button.setEnabled(false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the returned root is attached by
        // the fragment manager.
        View view = inflater.inflate(2131493041, container, false);
        // id is updated before each lookup, so if a view is missing, the exception below names the
        // first absent one. Some views are only checked for presence and are not stored in the
        // binding.
        int id = 2131296353;
        if ((QMUIRadiusImageView) ViewBindings.findChildViewById(view, 2131296353) != null) {
            id = 2131296354;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131296354) != null) {
                id = 2131296426;
                ShapeTextView btnPhoneLogin = (ShapeTextView) ViewBindings.findChildViewById(view, 2131296426);
                if (btnPhoneLogin != null) {
                    id = 2131296430;
                    AppCompatTextView btnSendCode = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131296430);
                    if (btnSendCode != null) {
                        id = 2131296434;
                        ShapeLinearLayout btnWechatLogin = (ShapeLinearLayout) ViewBindings.findChildViewById(view, 2131296434);
                        if (btnWechatLogin != null) {
                            id = 2131296474;
                            AppCompatCheckBox cbAgreement = (AppCompatCheckBox) ViewBindings.findChildViewById(view, 2131296474);
                            if (cbAgreement != null) {
                                id = 2131296510;
                                if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131296510) != null) {
                                    id = 2131296619;
                                    AppCompatEditText editPhone = (AppCompatEditText) ViewBindings.findChildViewById(view,
                                            2131296619);
                                    if (editPhone != null) {
                                        id = 2131296622;
                                        AppCompatEditText editVerifyCode = (AppCompatEditText) ViewBindings.findChildViewById(view,
                                                2131296622);
                                        if (editVerifyCode != null) {
                                            id = 2131296783;
                                            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                    2131296783);
                                            if (ivBack != null) {
                                                id = 2131297538;
                                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131297538)
                                                        != null) {
                                                    id = 2131297539;
                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view,
                                                            2131297539) != null) {
                                                        id = 2131297632;
                                                        if ((ShapeLinearLayout) ViewBindings.findChildViewById(view,
                                                                2131297632) != null) {
                                                            id = 2131297635;
                                                            if ((ShapeLinearLayout) ViewBindings.findChildViewById(view,
                                                                    2131297635) != null) {
                                                                // The cast assumes the layout's top element is a
                                                                // ConstraintLayout, and the binding keeps only the
                                                                // views the other methods use.
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                binding = new FragmentLoginMainBinding(root, btnPhoneLogin,
                                                                        btnSendCode, btnWechatLogin, cbAgreement, editPhone,
                                                                        editVerifyCode, ivBack);
                                                                return root;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id recorded just
        // before that lookup into a readable resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentLoginMainBinding binding = this.binding;
        // The title bar is fetched by id rather than from the binding. It gets top padding equal
        // to the status bar height so its content sits below the status bar.
        View titleBar = binding.root.findViewById(2131296510);
        int statusBarHeight = ImmersionBar.getStatusBarHeight(requireContext());
        if (titleBar != null) {
            ViewExtensions.setTopPadding(statusBarHeight, titleBar);
        }
        AppCompatImageView ivBack = binding.ivBack;
        // The back, phone-login and send-code views share LoginClickHandler with different integer
        // arguments. The WeChat view uses IndexedClickListener, which also receives the binding.
        ViewExtensions.setOnClick(ivBack, new LoginClickHandler(this, 0));
        ShapeLinearLayout btnWechatLogin = binding.btnWechatLogin;
        ViewExtensions.setOnClick(btnWechatLogin, new IndexedClickListener(13, binding, this));
        ShapeTextView btnPhoneLogin = binding.btnPhoneLogin;
        ViewExtensions.setOnClick(btnPhoneLogin, new LoginClickHandler(this, 1));
        AppCompatTextView btnSendCode = binding.btnSendCode;
        ViewExtensions.setOnClick(btnSendCode, new LoginClickHandler(this, 2));
        // LinkMovementMethod lets the clickable spans inside the checkbox label receive taps. A
        // highlight colour of 0 is fully transparent, so no tint flashes when a link is tapped.
        MovementMethod instance = LinkMovementMethod.getInstance();
        TextView agreementView = binding.cbAgreement;
        agreementView.setMovementMethod(instance);
        agreementView.setHighlightColor(0);
        Object[] privacySpans = new Object[1];
        Object[] userAgreementSpans = new Object[1];
        LoginViewModel model = getViewModel();
        requireContext();
        // The label is a fixed prefix, the user-agreement link, a joining word and the
        // privacy-policy link. Each link's text goes through TextFormatter with a
        // ClickableLinkSpan that carries a URL from the view model and the colour #FF2F5AFF.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("\u5df2\u9605\u8bfb\u5e76\u540c\u610f");
        int userAgreementColor = Color.parseColor("#FF2F5AFF");
        String userAgreementUrl = model.userServiceUrl;
        userAgreementSpans[0] = new ClickableLinkSpan(userAgreementUrl, userAgreementColor, "\u7528\u6237\u534f\u8bae");
        builder.append(TextFormatter.format("\u300a\u7528\u6237\u534f\u8bae\u300b", userAgreementSpans));
        builder.append("\u4e0e");
        int privacyColor = Color.parseColor("#FF2F5AFF");
        String privacyPolicyUrl = model.privacyPolicyUrl;
        privacySpans[0] = new ClickableLinkSpan(privacyPolicyUrl, privacyColor, "\u9690\u79c1\u534f\u8bae");
        builder.append(TextFormatter.format("\u300a\u9690\u79c1\u534f\u8bae\u300b", privacySpans));
        // SpannedString copies the builder's text and spans into an immutable value before it is
        // set.
        agreementView.setText(new SpannedString(builder));
        // Sets the initial button state from the current field contents before the text watchers
        // below are attached.
        updateLoginButton();
        TextView editVerifyCode = binding.editVerifyCode;
        editVerifyCode.addTextChangedListener(new LoginInputWatcher(this, 0));
        TextView editPhone = binding.editPhone;
        editPhone.addTextChangedListener(new LoginInputWatcher(this, 1));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Launched in the view lifecycle scope, so the collector is cancelled when this view is
        // destroyed. A new one starts each time onViewCreated runs for a new view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginStateCollector(this, null));
    }
}
