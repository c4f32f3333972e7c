package n4;

import kotlin.collections.CollectionsKt;

/** Forwards the obfuscated kotlin.collections statics: Y = indexOf(iterable, element). */
public final class r_2 {
    private r_2() {
    }

    public static int Y(Iterable<?> iterable, Object element) {
        return CollectionsKt.indexOf((Iterable<Object>) iterable, element);
    }
}
