package f0;

import E4.b;

/** Forwards the obfuscated kotlin.ranges statics: K = until. */
public final class f {
    private f() {
    }

    /** from until to: the values from..to-1. */
    public static b K(int from, int to) {
        return new b(from, to - 1);
    }
}
