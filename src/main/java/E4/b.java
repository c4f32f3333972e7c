package E4;

import java.util.Iterator;

/**
 * Forwards the obfuscated kotlin.ranges.IntRange: a = first, b = last (inclusive); iterates its
 * values in order.
 */
public final class b implements Iterable<Integer> {
    public final int a;
    public final int b;

    public b(int first, int last) {
        this.a = first;
        this.b = last;
    }

    @Override
    public c iterator() {
        return new c(a, b);
    }
}
