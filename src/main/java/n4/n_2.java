package n4;

import java.util.Collection;

/** Forwards the obfuscated kotlin.collections statics: N = collectionSizeOrDefault(iterable, 10). */
public final class n_2 {
    private n_2() {
    }

    public static int N(Iterable<?> iterable) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : 10;
    }
}
