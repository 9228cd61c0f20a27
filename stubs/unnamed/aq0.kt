@file:Suppress("ClassName")

package unnamed

import kotlinx.coroutines.Dispatchers

/** kotlinx's dispatchers, as the decompiled code names them (b = IO). */
object aq0 {
    @JvmField val b = Dispatchers.IO
}
