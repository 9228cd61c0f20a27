/*
 * A cancellation that carries the elapsed limit in ms and puts it in its message.
 */
package unnamed

import java.util.concurrent.CancellationException

class TimeoutElapsedException(@JvmField val timeMillis: Long) : CancellationException("Timed out after $timeMillis ms")
