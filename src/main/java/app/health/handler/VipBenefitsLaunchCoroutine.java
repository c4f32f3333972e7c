package app.health.handler;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.ralterix.android.health.ui.activity.VipBenefitsActivity;

public final class VipBenefitsLaunchCoroutine extends s4.i_2 implements z4.o_2 {

    public final VipBenefitsActivity activity;
    /**
     * Receiver object handed to create(). invokeSuspend casts it to I4.C_2, so the coroutine must
     * be built through create().
     */
    public Object scope;

    public VipBenefitsLaunchCoroutine(VipBenefitsActivity activity, q4.e completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final q4.e create(Object obj, q4.e completion) {
        VipBenefitsLaunchCoroutine coroutine = new VipBenefitsLaunchCoroutine(activity, completion);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        VipBenefitsLaunchCoroutine coroutine = (VipBenefitsLaunchCoroutine) create((I4.C_2) p1, (q4.e) p2);
        m4.m_2 unit = m4.m_2.a;
        // The result of invokeSuspend is discarded, and the unit value is returned directly.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        f0.b.x(obj);
        // Start the observer coroutine in the captured scope
        BuildersKt.launch((I4.C_2) scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VipBenefitsObserveCoroutine(activity, null));
        return m4.m_2.a;
    }
}
