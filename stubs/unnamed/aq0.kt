// kotlinx.coroutines' dispatchers under the obfuscated name the decompiled code uses (b = IO).
@file:Suppress("ClassName")

package unnamed

import kotlinx.coroutines.Dispatchers

object aq0 {
    @JvmField val b = Dispatchers.IO
}
