package app.health.handler;

import result.Result;
import result.Success;

import com.alipay.sdk.app.PayTask;
import com.ralterix.android.health.ui.activity.VipBenefitsActivity;
import com.ralterix.android.repository.network.api.model.PayData;
import com.ralterix.android.repository.network.api.model.PayResponse;

/**
 * Coroutine body that starts an Alipay payment with the order string from a successful pay
 * response.
 */
public final class AlipayPaymentCoroutine extends s4.i_2 implements z4.o_2 {

    public final VipBenefitsActivity activity;
    public final Result payFlow;

    public AlipayPaymentCoroutine(VipBenefitsActivity activity, Result payFlow, q4.e completion) {
        super(2, completion);
        this.activity = activity;
        this.payFlow = payFlow;
    }

    @Override
    public final q4.e create(Object obj, q4.e completion) {
        return new AlipayPaymentCoroutine(activity, payFlow, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AlipayPaymentCoroutine) create((I4.C_2) p1, (q4.e) p2)).invokeSuspend(m4.m_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f0.b.x(obj);
        PayTask task = new PayTask(activity);
        // payFlow must be a Success holding a PayResponse. When pay data is missing, the request
        // is null and is still passed to payV2.
        PayData payData = ((PayResponse) ((Success) payFlow).data).getPayData();
        String request = payData != null ? payData.getApplyPayStr() : null;
        // The payV2 result becomes this coroutine's return value instead of the unit value.
        return task.payV2(request, true);
    }
}
