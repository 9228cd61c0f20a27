package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** An atomic counter. */
class ValueBox {
    @JvmField val value = AtomicInteger()
}
