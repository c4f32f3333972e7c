/*
 * Runs an Alipay payment as a coroutine body for VipBenefitsActivity. The order string is taken
 * from a successful pay result and handed to the Alipay SDK, and whatever payV2 returns becomes
 * the coroutine's result. create() copies both captured values into a fresh instance, and invoke()
 * runs that instance at once.
 */
package app.health.handler;

import result.Result;
import result.Success;

import com.alipay.sdk.app.PayTask;
import com.ralterix.android.health.ui.activity.VipBenefitsActivity;
import com.ralterix.android.repository.network.api.model.PayData;
import com.ralterix.android.repository.network.api.model.PayResponse;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class AlipayPaymentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VipBenefitsActivity activity;
    public final Result payFlow;

    public AlipayPaymentCoroutine(VipBenefitsActivity activity, Result payFlow, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.payFlow = payFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // The scope argument is dropped; only the activity and the pay result carry over to the
        // new instance.
        return new AlipayPaymentCoroutine(activity, payFlow, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AlipayPaymentCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, this rethrows it before any payment work
        // starts.
        ResultKt.throwOnFailure(obj);
        PayTask task = new PayTask(activity);
        // payFlow must be a Success whose data is a PayResponse, or this cast throws
        // ClassCastException.
        PayData payData = ((PayResponse) ((Success) payFlow).data).getPayData();
        // When there is no pay data, the request is null and is still passed to payV2.
        String request = payData != null ? payData.getApplyPayStr() : null;
        return task.payV2(request, true);
    }
}
