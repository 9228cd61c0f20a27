package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Compose's RecomposeScope: d is the block that composes the group again. */
public final class ph3 {
    public Function2 d;
}
