package unnamed

import java.io.File
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

/** Signals [producer] when a change in the watched directory names [file]. */
class CapturingListener(kind: Int, private val file: File, private val producer: ProducerScope<Any?>) : (String?) -> Unit {
    override fun invoke(changed: String?) {
        if (changed == file.name) producer.trySendBlocking(Unit)
    }
}
