/*
 * Wraps DER bytes as PEM: MIME Base64 in 64-character lines between BEGIN and END lines carrying
 * the label.
 */
package unnamed

import java.util.Base64

object PemEncoder {
    val WHITESPACE_PATTERN = Regex("\\s+")

    fun encode(label: String, der: ByteArray): String =
        "-----BEGIN $label-----\n" + Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(der) + "\n-----END $label-----\n"
}
