package f0;

import kotlin.ResultKt;

/** Forwarding names for kotlin stdlib helpers of the Java coroutine bodies: x = Result.throwOnFailure. */
public final class b {
    private b() {
    }

    public static void x(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
