package I4;

import kotlinx.coroutines.CoroutineScope;

/** Forwarding name for kotlinx.coroutines.CoroutineScope, as the Java coroutine bodies cast their receiver. */
public interface C_2 extends CoroutineScope {

    /** The given scope under this name: the same coroutine context, so launches in it are children of the same job. */
    static C_2 of(CoroutineScope scope) {
        return scope instanceof C_2 ? (C_2) scope : scope::getCoroutineContext;
    }
}
