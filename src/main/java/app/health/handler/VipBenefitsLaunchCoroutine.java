/*
 * Starts the VIP screen's observer. When run, it launches a VipBenefitsObserveCoroutine for the
 * activity in the scope it was created with, using the default start mode and no extra context,
 * and then finishes at once with Unit. The launched job runs on its own and is not awaited.
 */
package app.health.handler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.ralterix.android.health.ui.activity.VipBenefitsActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class VipBenefitsLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VipBenefitsActivity activity;
    /**
     * Receiver object handed to create(). invokeSuspend casts it to CoroutineScope, so the coroutine must
     * be built through create().
     */
    public Object scope;

    public VipBenefitsLaunchCoroutine(VipBenefitsActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Unlike the other coroutine bodies, this one keeps create()'s argument, because the
        // launch below needs a scope.
        VipBenefitsLaunchCoroutine coroutine = new VipBenefitsLaunchCoroutine(activity, completion);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        VipBenefitsLaunchCoroutine coroutine = (VipBenefitsLaunchCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // invoke() always returns Unit, whatever invokeSuspend gives back.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Start the observer coroutine in the captured scope
        BuildersKt.launch((CoroutineScope) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VipBenefitsObserveCoroutine(activity, null));
        return Unit.INSTANCE;
    }
}
