package n4;

import java.util.List;

import kotlin.collections.ArraysKt;

/** Forwarding name for kotlin.collections.ArraysKt: T = asList. */
public final class l_2 {
    private l_2() {
    }

    public static <T> List<T> T(T[] array) {
        return ArraysKt.asList(array);
    }
}
