package z4;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** kotlin.jvm.functions.Function3 under its shrunk name (the filter popup's result callback). */
public interface p_2 extends Function3<Integer, java.util.List<Integer>, Integer, Unit> {
}
