/*
 * Checks SingleSlotCache as a slot for one ad. A unit may begin only one load until its ad is
 * taken, take hands the ad only to its own unit and only once, and an ad stored an hour earlier is
 * destroyed instead.
 */
package com.mitefen.aifaceagingandchanger.ads

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.LoadedAd
import unnamed.SingleSlotCache

class SingleSlotCacheTest {
    private class Ad : LoadedAd {
        var destroyed = 0
        override fun destroy() {
            destroyed++
        }
    }

    @Test
    fun oneLoadAtATimeAndTheAdGoesToTheFirstTakerOfItsUnit() {
        val cache = SingleSlotCache<Ad>()
        assertTrue(cache.tryBeginLoad("a"))
        assertFalse(cache.tryBeginLoad("a"))
        val ad = Ad()
        cache.store("a", ad)
        // A stored but untaken ad still blocks a new load of its unit.
        assertFalse(cache.tryBeginLoad("a"))
        assertNull(cache.take("b"))
        assertSame(ad, cache.take("a"))
        assertNull(cache.take("a"))
        assertEquals(0, ad.destroyed)
    }

    @Test
    fun anAdOlderThanAnHourIsDestroyedInsteadOfHandedOut() {
        val cache = SingleSlotCache<Ad>()
        val ad = Ad()
        cache.store("a", ad)
        // Backdating storedAt by 3,600,000 ms, one hour, makes take treat the ad as expired.
        cache.storedAt -= 3_600_000L
        assertNull(cache.take("a"))
        assertEquals(1, ad.destroyed)
    }
}
