package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * The full-screen overlay gate shared by the app-open, interstitial and rewarded ads: one holder at
 * a time, none while other overlays are pending; skipNext asks the next app-open chance to pass.
 */
class Policy {
    @JvmField val activeAd = AtomicReference<String?>(null)
    @JvmField val pendingCount = AtomicInteger(0)
    @JvmField val skipNext = AtomicBoolean(false)

    fun tryAcquire(tag: String): Boolean = pendingCount.get() <= 0 && activeAd.compareAndSet(null, tag)

    fun release(tag: String) {
        activeAd.compareAndSet(tag, null)
    }
}
