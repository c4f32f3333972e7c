/*
 * A coroutine body that announces a completed write-off on the default EventBus and then closes
 * the write-off screen.
 */
package app.health.handler;

import app.health.event.WriteOffEvent;

import org.greenrobot.eventbus.EventBus;

import com.ralterix.android.health.ui.activity.WriteOffActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WriteOffCompletion extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WriteOffActivity activity;

    public WriteOffCompletion(WriteOffActivity writeOffActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = writeOffActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh copy bound to the same activity and the new continuation.
        return new WriteOffCompletion(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Calling the function starts a new copy at once with Unit as its first resumed value.
        return ((WriteOffCompletion) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, so neither the event nor finish happens on
        // failure.
        ResultKt.throwOnFailure(obj);
        EventBus.getDefault().post(new WriteOffEvent());
        // The event is posted before finish, so subscribers hear of the write-off before the
        // activity begins to close.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
