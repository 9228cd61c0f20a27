/*
 * Gathers several small, unrelated implementations behind one class, whose integer variant picks
 * the behaviour where it matters. These cover typeface creation by family and weight, logging of
 * profile-install results, a file-descriptor check that gates hardware bitmaps, identity offset
 * translation, rethrowing of store corruption and a file lock with retry. The companion object
 * holds static helpers for ALPN protocol names and their length-prefixed encoding, feature-key
 * mapping, conversion of strings and files to okio paths and a Dalvik check. Typeface requests
 * flow from loadByName through createNamed to loadNamedTypefaceOrNull and createAndroidTypeface,
 * falling back to a default typeface when a named one is not found.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.SystemClock
import android.util.Log
import android.view.View
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import java.security.GeneralSecurityException
import java.security.Provider
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.delay
import okhttp3.Protocol
import okio.Buffer
import okio.Path
import unnamed.FeatureType as GenerationFeature
import unnamed.WeightSpec as TypefaceWeight

/**
 * variant is the only instance state; onDiagnostic, onResult and lengthBytes branch on it.
 */
open class ProfileInstallerTypefaces(@JvmField val variant: Int) :
    TypefaceProvider,
    CorruptionFallback,
    OffsetTranslator,
    ProfileDiagnostics,
    HardwareBitmapGate,
    SizedEncoding,
    ChangeObserver {

    constructor(value: Int, extra: Int) : this(1)

    constructor(config: HostConfig, index: Int) : this(26)

    constructor(registry: ComponentRegistry, parent: ProfileInstallerTypefaces) : this(20)

    constructor(key: ByteArray, provider: Provider) : this(21) {
        if (!FipsSupport.isCompatible(1)) {
            throw GeneralSecurityException(
                "Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available"
            )
        }
        SecretKeySpec(key, "AES")
    }

    open fun setGestureExclusionRects(view: View, width: Int, height: Int) {}

    private fun ignoreDiagnostic() {}

    private fun ignoreResult(code: Int, data: Any?) {}

    override fun createDefault(weight: TypefaceWeight, style: Int): Typeface =
        createAndroidTypeface(null, weight, style)

    override fun onDiagnostic() {
        // Variant 22 logs nothing; every other variant logs the same debug message.
        when (variant) {
            22 -> {}
            else -> Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

    override fun onResult(code: Int, data: Any?) {
        when (variant) {
            22 -> {}
            else -> {
                // Code 9 and any other unlisted code map to an empty message.
                val message = when (code) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                // Codes 6, 7 and 8 log at error level with data cast to Throwable, so for them
                // data must be null or a Throwable or the cast throws ClassCastException. Every
                // other code logs at debug level.
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", message)
                } else {
                    Log.e("ProfileInstaller", message, data as Throwable?)
                }
            }
        }
    }

    override fun toTransformed(offset: Int): Int = offset

    /**
     * Rethrows the given exception, so this method never returns normally.
     */
    override fun handleCorruption(ex: StoreCorruptionException): Any = throw ex

    override fun createNamed(family: GenericFamily, weight: TypefaceWeight, style: Int): Typeface {
        var name = family.name
        // Example: weight 300 gives 3 and the suffix -light, so sans-serif becomes
        // sans-serif-light. Weights 400 to 499 and 600 to 799 add nothing, and weights of 1100 or
        // more match no branch and keep the plain name.
        when (weight.weight / 100) {
            in 0..1 -> name += "-thin"
            in 2..3 -> name += "-light"
            4 -> {}
            5 -> name += "-medium"
            in 6..7 -> {}
            in 8..10 -> name += "-black"
        }
        // If no typeface with the suffixed name exists, the plain family name is used with the
        // same weight and style.
        val typeface = loadNamedTypefaceOrNull(name, weight, style)
        return typeface ?: createAndroidTypeface(family.name, weight, style)
    }

    // Recounts the open file descriptors at most every 30 calls or every 30 seconds.
    override fun allowHardwareOffMainThread(): Boolean =
        synchronized(FdCounter.lock) {
            // The post-increment compares the old value, so the recount happens on the 31st call
            // after a reset, unless 30000 ms pass first.
            if (FdCounter.decodeCount++ >= 30 ||
                SystemClock.uptimeMillis() > FdCounter.lastCheckMillis + 30000L
            ) {
                FdCounter.decodeCount = 0
                FdCounter.lastCheckMillis = SystemClock.uptimeMillis()
                // Counts entries in fdDirectory: fewer than 800 means descriptors are available,
                // and a null listing counts as zero entries.
                val files = FdCounter.fdDirectory.list()
                FdCounter.hasAvailableDescriptors = (files ?: arrayOf<String>()).size < 800
            }
            // Between recounts the cached answer is returned. All FdCounter fields are read and
            // written under FdCounter.lock.
            FdCounter.hasAvailableDescriptors
        }

    /**
     * The four generic family names go through createNamed, which falls back to a default
     * typeface. Any other name yields null when it is not found, and that null is passed to
     * applyVariationSettings.
     */
    override fun loadByName(
        familyName: String,
        weight: TypefaceWeight,
        style: Int,
        settings: VariationSettings,
        context: Context,
    ): Typeface? =
        applyVariationSettings(
            when (familyName) {
                "sans-serif" -> createNamed(FontFamilies.SansSerif, weight, style)
                "serif" -> createNamed(FontFamilies.Serif, weight, style)
                "monospace" -> createNamed(FontFamilies.Monospace, weight, style)
                "cursive" -> createNamed(FontFamilies.Cursive, weight, style)
                else -> loadNamedTypefaceOrNull(familyName, weight, style)
            },
            settings,
            context,
        )

    // Sizes without pixel dimensions count as unbounded.
    override fun allowHardwareOnMainThread(size: TargetSize): Boolean {
        val width = size.width
        // Example: 200 by 50 px gives false and 200 by 200 px gives true; a width without pixels
        // together with a 150 px height gives true.
        if ((if (width is PixelSize) width.px else Int.MAX_VALUE) > 100) {
            val height = size.height
            if ((if (height is PixelSize) height.px else Int.MAX_VALUE) > 100) {
                return true
            }
        }
        return false
    }

    override fun toOriginal(offset: Int): Int = offset

    /**
     * Variant 9 gives 16; every other variant gives 8.
     */
    fun lengthBytes(): Int = when (variant) {
        9 -> 16
        else -> 8
    }

    // Retries with a doubling backoff while the lock call reports a deadlock.
    suspend fun lockFileWithRetry(outputStream: FileOutputStream): FileLock {
        var backoff = 10L
        val maxDelay = 60000L

        // Waits run 10, 20, 40 ms and so on up to 40960 ms: 13 waits totalling 81910 ms. The next
        // backoff of 81920 ms ends the loop. Any other IOException, or one with no message, is
        // rethrown at once.
        while (backoff <= maxDelay) {
            try {
                return outputStream.channel.lock(0L, Long.MAX_VALUE, false)
            } catch (e: IOException) {
                val message = e.message
                if (message == null || !message.contains("Resource deadlock would occur", false)) {
                    throw e
                }
                delay(backoff)
                backoff *= 2
            }
        }
        // One last attempt after the retries; any exception it throws, deadlock or not, goes to
        // the caller.
        return outputStream.channel.lock(0L, Long.MAX_VALUE, false)
    }

    fun onRangeChanged(target: RangeTarget, start: Int, count: Int) {}

    companion object {

        /**
         * HTTP/1.0 is dropped, and every other protocol is kept in order as its string form.
         */
        @JvmStatic
        fun alpnProtocolNames(protocols: List<Protocol>): List<String> =
            protocols.filter { it != Protocol.HTTP_1_0 }.map { it.toString() }

        // Each name is written as a one-byte length followed by its UTF-8 bytes.
        @JvmStatic
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            val result = Buffer()
            for (protocol in alpnProtocolNames(protocols)) {
                // The length is the name's char count written as one byte, e.g. HTTP_2 then
                // HTTP_1_1 gives 2, h2, 8, http/1.1.
                result.writeByte(protocol.length)
                result.writeUtf8(protocol)
            }
            return result.readByteArray(result.size)
        }

        @JvmStatic
        fun createAndroidTypeface(familyName: String?, weight: TypefaceWeight, style: Int): Typeface {
            // The regular, unstyled, unnamed case returns Typeface.DEFAULT without a create call;
            // an empty family name counts the same as null.
            if (style == 0 && weight == TypefaceWeight.REGULAR && (familyName == null || familyName.length == 0)) {
                return Typeface.DEFAULT
            }
            val targetStyle = typefaceStyleOf(weight, style)
            if (familyName != null && familyName.length != 0) {
                return Typeface.create(familyName, targetStyle)
            }
            return Typeface.defaultFromStyle(targetStyle)
        }

        /**
         * future and restore are checked before AiImageGenFeatures.keys, so they map to their own
         * features even if that set also lists them; any other key throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun featureFromKey(key: String): GenerationFeature {
            if (key == "future") {
                return GenerationFeature.AgeTransformation
            }
            if (key == "restore") {
                return GenerationFeature.PhotoRestore
            }
            if (AiImageGenFeatures.keys.contains(key)) {
                return GenerationFeature.AiImageGen
            }
            throw IllegalArgumentException("Unknown featureKey: $key")
        }

        @JvmStatic
        fun toFsPath(path: String): Path {
            val buffer = Buffer()
            buffer.writeUtf8(path)
            return parsePath(buffer, false)
        }

        @JvmStatic
        fun toFsPath(file: File): Path = toFsPath(file.toString())

        /**
         * A missing java.vm.name property gives false, since the literal is compared against null.
         */
        @JvmStatic
        fun isDalvik(): Boolean = "Dalvik" == System.getProperty("java.vm.name")

        // Returns null when the system fell back to a default typeface for this name.
        @JvmStatic
        fun loadNamedTypefaceOrNull(familyName: String, weight: TypefaceWeight, style: Int): Typeface? {
            if (familyName.length != 0) {
                val typeface = createAndroidTypeface(familyName, weight, style)
                // The result is compared with two fallbacks, the default typeface in the requested
                // style and the unnamed typeface for this weight and style; matching either counts
                // as not found. An empty name skips the lookup and returns null.
                if (typeface != Typeface.create(Typeface.DEFAULT, typefaceStyleOf(weight, style)) &&
                    typeface != createAndroidTypeface(null, weight, style)
                ) {
                    return typeface
                }
            }
            return null
        }
    }
}
