/*
 * Handles taps on the VIP screen by the code given at construction. A payment row or box ticks its
 * own checkbox, unticks the other and stores the method string on the activity, where
 * VipOrderCoroutine later reads it. Confirm launches that coroutine in the activity's lifecycle
 * scope, but only once the agreement is ticked and a plan id is stored.
 */
package handler;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.health.util.ToastUtils;

import com.ralterix.android.health.databinding.ActivityVipBenefitsBinding;
import com.ralterix.android.health.ui.activity.VipBenefitsActivity;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Taps of the VIP screen. Codes 0 (row) and 2 (box) choose WeChat Pay ("1"), 1 and 3 Alipay ("2").
 * The two-argument constructor is Confirm: without the agreement ticked it shows the view model's
 * prompt; with a plan selected it orders and pays it (VipOrderCoroutine).
 */
public final class VipBenefitsClickListener implements Function1<View, Unit> {
    public final VipBenefitsActivity activity;
    public final ActivityVipBenefitsBinding binding;
    public final int code;

    public VipBenefitsClickListener(VipBenefitsActivity activity, ActivityVipBenefitsBinding binding, int code) {
        this.activity = activity;
        this.binding = binding;
        this.code = code;
    }

    public VipBenefitsClickListener(ActivityVipBenefitsBinding binding, VipBenefitsActivity activity) {
        // -1 matches none of the payment cases, so this instance always takes the default
        // (Confirm) branch.
        this(activity, binding, -1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        switch (code) {
            case 0:
            case 2:
                // Both boxes are set explicitly, so exactly one method shows as ticked whichever
                // was ticked before.
                binding.cbCheckWx.setChecked(true);
                binding.cbCheckAli.setChecked(false);
                activity.payMethod = "1";
                break;
            case 1:
            case 3:
                binding.cbCheckAli.setChecked(true);
                binding.cbCheckWx.setChecked(false);
                activity.payMethod = "2";
                break;
            default:
                if (!binding.cbAgreement.isChecked()) {
                    ToastUtils.show(activity, activity.getViewModel().buildAgreementPrompt(activity).toString());
                } else if (activity.selectedProduct.length() > 0) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VipOrderCoroutine(activity, null));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
