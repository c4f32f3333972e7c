/*
 * Runs a membership purchase screen: a list of benefits, two payment rows with check boxes (Wx and
 * Ali), an agreement check box with links and a confirm button. createContentView checks eight
 * child views and builds binding from them. initViews creates the adapter, checks the Wx box, sets
 * the agreement text from the view model and starts a lifecycle coroutine. initData starts another
 * coroutine in the view model's scope. initListener wires the clicks and needs benefitsAdapter
 * from initViews, otherwise it throws.
 */
package com.ralterix.android.health.ui.activity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import handler.LazyFactory;
import handler.VipBenefitsClickListener;
import app.health.handler.VipBenefitsLifecycleCoroutine;
import handler.VipBenefitsViewModelCoroutine;


import listener.AdapterItemClickListener;
import listeners.FilterDialogClickListener;

import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.health.adapter.VipBenefitsAdapter;
import com.ralterix.android.health.databinding.ActivityVipBenefitsBinding;
import com.ralterix.android.health.ui.BaseActivity;
import com.ralterix.android.health.veiwmodel.UserInfoViewModel;
import com.ralterix.android.health.veiwmodel.VipBenefitsViewModel;


import ext.ViewExtensions;



public final class VipBenefitsActivity extends BaseActivity {
    public static final int defaultValue = 0;
    /** The name VipPayResultCoroutine reads the same constant under. */
    public static final int currentSelection = defaultValue;
    public ActivityVipBenefitsBinding binding;
    public final Lazy viewModel;
    public final Lazy payHelper;
    public VipBenefitsAdapter benefitsAdapter;
    public String payMethod;
    /**
     * Empty rather than null until something assigns it.
     */
    public String selectedProduct;

    /**
     * Both lazies are created here, but their factories run only on the first getValue.
     */
    public VipBenefitsActivity() {
        Lazy lazy;
        lazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyFactory(this, 14));
        this.viewModel = lazy;
        this.payHelper = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyFactory(this, 15));
        // payMethod starts as "1" and selectedProduct as an empty string.
        this.payMethod = "1";
        this.selectedProduct = "";
    }

    /**
     * The first call builds the view model through the lazy; the cast throws ClassCastException if
     * the factory returns another type.
     */
    public final VipBenefitsViewModel getViewModel() {
        return (VipBenefitsViewModel) viewModel.getValue();
    }

    /** The payHelper lazy (LazyFactory 15) under the name VipStatusCollectCoroutine reads it: the user info view model. */
    @SuppressWarnings("unchecked")
    public final Lazy<UserInfoViewModel> getUserInfoViewModel() {
        return (Lazy<UserInfoViewModel>) payHelper;
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final View createContentView() {
        View view = getLayoutInflater().inflate(2131492935, null, false);
        // i follows each lookup so the exception names the first missing view.
        int i = 2131296412;
        ShapeTextView btnConfirm = (ShapeTextView) ViewBindings.findChildViewById(view, 2131296412);
        if (btnConfirm != null) {
            i = 2131296458;
            AppCompatCheckBox cbAgreement = (AppCompatCheckBox) ViewBindings.findChildViewById(view, 2131296458);
            if (cbAgreement != null) {
                i = 2131296460;
                AppCompatCheckBox cbCheckAli = (AppCompatCheckBox) ViewBindings.findChildViewById(view, 2131296460);
                if (cbCheckAli != null) {
                    i = 2131296461;
                    AppCompatCheckBox cbCheckWx = (AppCompatCheckBox) ViewBindings.findChildViewById(view, 2131296461);
                    if (cbCheckWx != null) {
                        i = 2131296783;
                        AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131296783);
                        if (ivBack != null) {
                            i = 2131298048;
                            RecyclerView rvBenefits = (RecyclerView) ViewBindings.findChildViewById(view, 2131298048);
                            if (rvBenefits != null) {
                                i = 2131298075;
                                RelativeLayout rlPayAli = (RelativeLayout) ViewBindings.findChildViewById(view,
                                        2131298075);
                                if (rlPayAli != null) {
                                    i = 2131298076;
                                    RelativeLayout rlPayWx = (RelativeLayout) ViewBindings.findChildViewById(view,
                                            2131298076);
                                    if (rlPayWx != null) {
                                        ConstraintLayout rootLayout = (ConstraintLayout) view;
                                        this.binding = new ActivityVipBenefitsBinding(rootLayout, btnConfirm,
                                                cbAgreement, cbCheckAli, cbCheckWx, ivBack, rvBenefits, rlPayAli,
                                                rlPayWx);
                                        Intrinsics.checkNotNullExpressionValue(rootLayout, "getRoot(...)");
                                        return rootLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final boolean isImmersiveEnabled() {
        // Returns false; initImmersionBar sets dark status bar text instead.
        return false;
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final void initData() {
        // Launched in the view model's scope, so this coroutine is cancelled when the view model
        // is cleared, not when the activity is destroyed.
        BuildersKt.launch(ViewModelKt.getViewModelScope(getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VipBenefitsViewModelCoroutine(this, null));
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final void initImmersionBar() {
        ImmersionBar i = ImmersionBar.with(this);
        i.statusBarDarkFont(true);
        i.init();
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final void initViews() {
        super.initViews();
        // The adapter must exist before initListener, which registers its item click listener and
        // throws if it is null.
        this.benefitsAdapter = new VipBenefitsAdapter();
        ActivityVipBenefitsBinding mDataBinding = this.binding;
        if (mDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerView rvBenefits = mDataBinding.rvBenefits;
        rvBenefits.setLayoutManager(linearLayoutManager);
        VipBenefitsAdapter vipBenefitsAdapter = this.benefitsAdapter;
        if (vipBenefitsAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        rvBenefits.setAdapter(vipBenefitsAdapter);
        // The Wx option starts checked.
        mDataBinding.cbCheckWx.setChecked(true);
        // LinkMovementMethod lets clickable spans in the agreement text receive taps.
        mDataBinding.cbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        ActivityVipBenefitsBinding mDataBinding2 = this.binding;
        if (mDataBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // The view model builds the styled agreement text, using the activity as context.
        SpannedString buildMemberAgreement = getViewModel().buildMemberAgreement(this);
        mDataBinding2.cbAgreement.setText(buildMemberAgreement);
        // This second coroutine uses lifecycleScope, so it ends with the activity, unlike the one
        // started in initData.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VipBenefitsLifecycleCoroutine(this, null));
    }

    @Override // com.ralterix.android.health.ui.BaseActivity
    public final void initListener() {
        ActivityVipBenefitsBinding mDataBinding = this.binding;
        if (mDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDataBinding");
            throw null;
        }
        // Back uses a plain setOnClickListener; the other controls go through
        // ViewExtensions.setOnClick.
        mDataBinding.ivBack.setOnClickListener(new FilterDialogClickListener(this, 13));
        RelativeLayout rlPayWx = mDataBinding.rlPayWx;
        Intrinsics.checkNotNullExpressionValue(rlPayWx, "rlPayWx");
        // Rows and boxes share VipBenefitsClickListener with the binding and an index: 0 for the
        // Wx row, 1 for the Ali row, 2 for the Wx box and 3 for the Ali box.
        ViewExtensions.setOnClick(rlPayWx, new VipBenefitsClickListener(this, mDataBinding, 0));
        RelativeLayout rlPayAli = mDataBinding.rlPayAli;
        Intrinsics.checkNotNullExpressionValue(rlPayAli, "rlPayAli");
        ViewExtensions.setOnClick(rlPayAli, new VipBenefitsClickListener(this, mDataBinding, 1));
        AppCompatCheckBox cbCheckWx = mDataBinding.cbCheckWx;
        Intrinsics.checkNotNullExpressionValue(cbCheckWx, "cbCheckWx");
        ViewExtensions.setOnClick(cbCheckWx, new VipBenefitsClickListener(this, mDataBinding, 2));
        AppCompatCheckBox cbCheckAli = mDataBinding.cbCheckAli;
        Intrinsics.checkNotNullExpressionValue(cbCheckAli, "cbCheckAli");
        ViewExtensions.setOnClick(cbCheckAli, new VipBenefitsClickListener(this, mDataBinding, 3));
        ShapeTextView btnConfirm = mDataBinding.btnConfirm;
        Intrinsics.checkNotNullExpressionValue(btnConfirm, "btnConfirm");
        // Confirm uses the other constructor, binding first and then the activity, with no index.
        ViewExtensions.setOnClick(btnConfirm, new VipBenefitsClickListener(mDataBinding, this));
        VipBenefitsAdapter vipBenefitsAdapter = this.benefitsAdapter;
        // A null adapter means initViews has not run yet, which raises the uninitialized-property
        // error.
        if (vipBenefitsAdapter != null) {
            vipBenefitsAdapter.setOnItemClickListener(new AdapterItemClickListener(this, 13));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }
}
