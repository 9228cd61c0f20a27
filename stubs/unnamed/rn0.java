package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the frame-callback lambda an InfiniteAnimationPolicy would be handed. */
public final class rn0 {
    public final Function1 block;

    public rn0(Function1 block, Object continuation, int kind) {
        this.block = block;
    }
}
