package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for a layout composable's content: composable (composer, changed). */
public interface ContentSlot extends Function2 {
}
