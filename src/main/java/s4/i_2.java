package s4;

import I4.C_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

/**
 * Forwarding name for kotlin's SuspendLambda, as the Java coroutine bodies extend it: they declare
 * create/completion with the forwarding names q4.e and I4.C_2, which this class hands over when the
 * coroutine machinery (launch, async) creates the body.
 */
public abstract class i_2 extends SuspendLambda implements q4.e {

    protected i_2(int arity, q4.e completion) {
        super(arity, completion);
    }

    public abstract q4.e create(Object value, q4.e completion);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Object receiver = value instanceof CoroutineScope ? C_2.of((CoroutineScope) value) : value;
        return (Continuation<Unit>) (Continuation<?>) create(receiver, q4.e.of(completion));
    }
}
