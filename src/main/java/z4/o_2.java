package z4;

import kotlin.jvm.functions.Function2;

/** Forwarding name for kotlin.jvm.functions.Function2 (a two-argument body: receiver and continuation). */
public interface o_2 extends Function2<Object, Object, Object> {
}
