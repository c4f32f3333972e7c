/*
 * Closes the settings screen by posting a SettingFinishEvent on the default EventBus and then
 * finishing SettingActivity, returning Unit. Nothing in the body suspends, so invoke() runs the
 * whole body in one call.
 */
package app.health.handler;

import app.health.event.SettingFinishEvent;
import org.greenrobot.eventbus.EventBus;

import com.ralterix.android.health.ui.activity.SettingActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SettingExitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SettingActivity activity;

    public SettingExitCoroutine(SettingActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SettingExitCoroutine(activity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SettingExitCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure the coroutine was resumed with is rethrown here, before any event is posted.
        ResultKt.throwOnFailure(obj);
        // The event is posted before finish() is called, so subscribers are told while the
        // activity has not yet been asked to close.
        EventBus.getDefault().post(new SettingFinishEvent());
        activity.finish();
        return Unit.INSTANCE;
    }
}
