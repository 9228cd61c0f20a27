/*
 * Checks four helpers reached through ProfileInstallerTypefaces: feature key lookup, encoding of
 * the ALPN protocol list, the main-thread hardware bitmap gate, and path parsing.
 */
package unnamed

import okhttp3.Protocol
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileInstallerTypefacesTest {
    @Test
    fun featureKeysMapToTheirRenderRoute() {
        assertEquals(FeatureType.AgeTransformation, ProfileInstallerTypefaces.featureFromKey("future"))
        assertEquals(FeatureType.PhotoRestore, ProfileInstallerTypefaces.featureFromKey("restore"))
        assertEquals(FeatureType.AiImageGen, ProfileInstallerTypefaces.featureFromKey("hair"))
        // An unknown key throws; runCatching captures the exception so its message text can be
        // compared.
        assertEquals("Unknown featureKey: nope", runCatching { ProfileInstallerTypefaces.featureFromKey("nope") }.exceptionOrNull()?.message)
    }

    @Test
    fun alpnNamesAreLengthPrefixedWithoutHttp10() {
        val bytes = ProfileInstallerTypefaces.concatLengthPrefixed(listOf(Protocol.HTTP_1_0, Protocol.HTTP_2, Protocol.HTTP_1_1))
        // Each name is preceded by a single length byte, and HTTP/1.0 is dropped even though it
        // comes first in the input.
        assertArrayEquals(byteArrayOf(2) + "h2".toByteArray() + byteArrayOf(8) + "http/1.1".toByteArray(), bytes)
    }

    @Test
    fun hardwareBitmapsOnTheMainThreadNeedBothSidesOver100Pixels() {
        val gate = ProfileInstallerTypefaces(0)
        // A null height passes when the width is over 100. A height of 50 fails even with a width
        // of 200.
        assertTrue(gate.allowHardwareOnMainThread(TargetSize(PixelSize(101), null)))
        assertFalse(gate.allowHardwareOnMainThread(TargetSize(PixelSize(200), PixelSize(50))))
    }

    @Test
    fun pathsAreParsedWithoutNormalizing() {
        assertEquals("a/../b", ProfileInstallerTypefaces.toFsPath("a/../b").toString())
    }
}
