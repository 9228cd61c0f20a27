package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.decodeCertificatePem

object NetworkUtils {
    /** The backend's base URL setting; without it calls go to a placeholder host that fails at once. */
    const val BASE_URL_PROPERTY = "mitefen.apiBaseUrl"
    /** A PEM certificate this build's client trusts besides the platform's (the local backend's). */
    const val TRUSTED_CERT_PROPERTY = "mitefen.trustedCertPem"

    @JvmStatic
    fun baseUrl(): String = (System.getProperty(BASE_URL_PROPERTY) ?: "https://api-base-url.invalid").trimEnd('/')

    @JvmStatic
    fun getString(obj: JsonObject, key: String): String? =
        (obj.get(key) as? JsonPrimitive)?.takeIf { it.isString }?.asString

    @JvmStatic
    fun getBoolean(obj: JsonObject, key: String): Boolean? =
        (obj.get(key) as? JsonPrimitive)?.takeIf { it.isBoolean }?.asBoolean

    @JvmStatic
    fun getLong(obj: JsonObject, key: String): Long? =
        (obj.get(key) as? JsonPrimitive)?.takeIf { it.isNumber }?.let { runCatching { it.asLong }.getOrNull() }

    /** The app's HTTP client: platform trust plus the certificate of [TRUSTED_CERT_PROPERTY] when set. */
    fun httpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        val pem = System.getProperty(TRUSTED_CERT_PROPERTY)
        if (pem != null) {
            val certificates = HandshakeCertificates.Builder()
                .addPlatformTrustedCertificates()
                .addTrustedCertificate(pem.decodeCertificatePem())
                .build()
            builder.sslSocketFactory(certificates.sslSocketFactory(), certificates.trustManager)
        }
        return builder.build()
    }
}
