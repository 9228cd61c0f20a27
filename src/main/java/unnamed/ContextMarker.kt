package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** A context that marks a state by its identity; it holds no elements. */
class ContextMarker(kind: Int) : CoroutineContext by EmptyCoroutineContext
