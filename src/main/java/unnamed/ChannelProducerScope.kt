package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** The scope of a state producer: what it writes to [value] is the produced state. */
class ChannelProducerScope(override val coroutineContext: CoroutineContext, initial: Any?) : CoroutineScope {
    @Volatile
    @JvmField
    var value: Any? = initial
}
