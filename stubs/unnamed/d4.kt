// Stand-in for Compose's apply-observer handle (obfuscated): d() unregisters the observer.
package unnamed

class d4(private val observer: Any, private val kind: Int) {
    fun d() {
        synchronized(j54.c) { j54.h = j54.h - observer }
    }
}
