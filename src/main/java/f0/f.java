package f0;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Forwarding name for a kotlin stdlib helper: D = listOf(vararg). */
public final class f {
    private f() {
    }

    @SafeVarargs
    public static <T> List<T> D(T... items) {
        return CollectionsKt.listOf(items);
    }
}
