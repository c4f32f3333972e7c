package f0;

import E4.b;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Forwarding names for kotlin stdlib helpers: D = listOf(vararg), K = until. */
public final class f {
    private f() {
    }

    @SafeVarargs
    public static <T> List<T> D(T... items) {
        return CollectionsKt.listOf(items);
    }

    /** from until to: the values from..to-1. */
    public static b K(int from, int to) {
        return new b(from, to - 1);
    }
}
