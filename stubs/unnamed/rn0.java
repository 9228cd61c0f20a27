package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for the frame-callback lambda an InfiniteAnimationPolicy would be handed (the policy's F() runs it). */
public final class rn0 {
    public rn0(Function1 block, Object continuation, int kind) {
    }
}
