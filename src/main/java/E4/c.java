package E4;

import java.util.Iterator;

/**
 * Forwards the obfuscated kotlin.ranges.IntProgressionIterator: field c = hasNext, nextInt()
 * returns the next value.
 */
public final class c implements Iterator<Integer> {
    public boolean c;
    private final int last;
    private int next;

    public c(int first, int last) {
        this.last = last;
        this.next = first;
        this.c = first <= last;
    }

    public int nextInt() {
        int value = next;
        if (value == last) {
            c = false;
        } else {
            next++;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return c;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
