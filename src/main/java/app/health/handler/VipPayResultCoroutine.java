/*
 * Hands a finished payment request to the VIP screen's view model: the PayResponse inside a
 * successful result goes to handlePayResponse(), and the coroutine ends with Unit. The body does
 * not suspend, so create() and invoke() only rebuild the coroutine around the same activity and
 * result and run it.
 */
package app.health.handler;

import result.Result;
import result.Success;

import com.ralterix.android.health.ui.activity.VipBenefitsActivity;
import com.ralterix.android.repository.network.api.model.PayResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class VipPayResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VipBenefitsActivity activity;
    public final Result payFlow;

    public VipPayResultCoroutine(VipBenefitsActivity activity, Result payFlow, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.payFlow = payFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new VipPayResultCoroutine(activity, payFlow, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        VipPayResultCoroutine coroutine = (VipPayResultCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        // The value from invokeSuspend is ignored, and Unit is returned in every case.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = VipBenefitsActivity.currentSelection;
        // payFlow must be a Success holding a PayResponse; any other result type throws
        // ClassCastException before the view model is reached.
        activity.getViewModel().handlePayResponse(((PayResponse) ((Success) payFlow).data));
        return Unit.INSTANCE;
    }
}
