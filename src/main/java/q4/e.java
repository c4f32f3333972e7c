package q4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Forwarding name for kotlin.coroutines.Continuation, as the Java coroutine bodies declare it. */
public interface e extends Continuation<Object> {

    /** The given continuation under this name (wrapped when it is not one already). */
    @SuppressWarnings("unchecked")
    static e of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof e) {
            return (e) continuation;
        }
        Continuation<Object> target = (Continuation<Object>) continuation;
        return new e() {
            @Override
            public CoroutineContext getContext() {
                return target.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                target.resumeWith(result);
            }
        };
    }
}
