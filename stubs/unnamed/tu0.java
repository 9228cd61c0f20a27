package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Compose's DisposableEffect: the effect to run (the stand-in composer runs no effects). */
public final class tu0 {
    public final Function1 effect;

    public tu0(Function1 effect) {
        this.effect = effect;
    }
}
