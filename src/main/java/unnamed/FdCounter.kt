package unnamed

import java.io.File

/** The process's count of open file descriptors, checked now and then to gate hardware bitmaps. */
object FdCounter {
    val lock = Any()
    val fdDirectory = File("/proc/self/fd")
    var decodeCount = 0
    var lastCheckMillis = 0L
    var hasAvailableDescriptors = true
}
