package ads_mobile_sdk

import java.io.Closeable

/**
 * Stand-in for a GMA SDK trace span: b() is the current span ([a] its name, null outside any),
 * a(...) starts a child of it; a(e)/b(e) would record a failure (nothing reads it here); close() ends the span.
 */
class hh3(@JvmField val a: fw0?, private val parent: hh3?) : Closeable {
    fun a(error: Throwable) {}

    fun b(error: Throwable) {}

    override fun close() {
        current = parent ?: ROOT
    }

    companion object {
        private val ROOT = hh3(null, null)
        @Volatile private var current = ROOT

        @JvmStatic fun b(): hh3 = current

        @JvmStatic fun a(name: fw0, context: Any?, child: Boolean): hh3 = hh3(name, current).also { current = it }
    }
}
