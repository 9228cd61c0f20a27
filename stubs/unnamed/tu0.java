package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Compose's DisposableEffect around its effect (the stand-in composer runs no effects). */
public final class tu0 {
    public tu0(Function1 effect) {
    }
}
