package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for Compose's InfiniteAnimationPolicy: a context element that decides how an infinite animation runs. */
public interface xv1 extends CoroutineContext.Element {
    Object F();
}
