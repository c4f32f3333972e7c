package app.health.handler;

import result.Result;
import result.Success;

import com.ralterix.android.health.ui.activity.VipBenefitsActivity;
import com.ralterix.android.repository.network.api.model.PayResponse;

/**
 * Coroutine body that passes a successful payment response to the view model.
 */
public final class VipPayResultCoroutine extends s4.i_2 implements z4.o_2 {

    public final VipBenefitsActivity activity;
    public final Result payFlow;

    public VipPayResultCoroutine(VipBenefitsActivity activity, Result payFlow, q4.e completion) {
        super(2, completion);
        this.activity = activity;
        this.payFlow = payFlow;
    }

    @Override
    public final q4.e create(Object obj, q4.e completion) {
        return new VipPayResultCoroutine(activity, payFlow, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        VipPayResultCoroutine coroutine = (VipPayResultCoroutine) create((I4.C_2) p1, (q4.e) p2);
        m4.m_2 unit = m4.m_2.a;
        // The result of invokeSuspend is discarded, and the unit value is returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f0.b.x(obj);
        int i = VipBenefitsActivity.currentSelection;
        // payFlow must be a Success holding a PayResponse. Any other Result throws
        // ClassCastException here.
        activity.getViewModel().handlePayResponse(((PayResponse) ((Success) payFlow).data));
        return m4.m_2.a;
    }
}
