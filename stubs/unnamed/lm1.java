package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for Compose holders: d is the InfiniteAnimationPolicy key, G the text inclusion strategy "any overlap". */
public final class lm1 {
    public static final CoroutineContext.Key<xv1> d = new CoroutineContext.Key<xv1>() {
    };
    public static final zs3 G = new zs3() {
    };

    private lm1() {
    }
}
