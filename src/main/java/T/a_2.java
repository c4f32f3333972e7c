package T;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;

/**
 * Forwards the obfuscated coroutine statics that the screens call to kotlinx.coroutines by their
 * real names: z = runBlocking.
 */
public final class a_2 {
    private a_2() {
    }

    /** runBlocking(block): runs the suspend block on this thread and returns its result. */
    public static Object z(Function2 block) {
        try {
            return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
