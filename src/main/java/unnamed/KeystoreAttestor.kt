/*
 * Keeps one EC signing key under a fixed alias in the Android keystore. signingCertificate makes
 * that key, with no attestation challenge, only when the alias is absent. createAttestationChain
 * replaces the key with a new one attested over the caller's challenge, so a certificate read
 * earlier may stop matching. signRequest signs with whatever key the alias then holds, so one of
 * the other two must have run first. All keystore reads, key generation and signing share one
 * lock.
 */
package unnamed

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.Certificate
import java.util.Base64

/** The device's signing key in the Android keystore: its certificate, key attestation and request signatures. */
class KeystoreAttestor {
    /**
     * Shared by every keystore access below, so a key being generated is not read or used for
     * signing at the same moment.
     */
    val lock = Any()

    /**
     * Opened once, on first access; the Android keystore is loaded with a null parameter because
     * it takes no file or password.
     */
    val keyStore: KeyStore by lazy { KeyStore.getInstance("AndroidKeyStore").apply { load(null) } }

    /** The signing key's certificate; the key is made on first use. */
    val signingCertificate: Certificate
        get() = synchronized(lock) {
            // A key made here has no challenge, so its certificate carries no attestation over a
            // caller's value.
            if (!keyStore.containsAlias(ALIAS)) generateKey(null)
            keyStore.getCertificate(ALIAS)
        }

    /** Makes a new signing key attested over [challenge] and returns its certificate chain as PEM. */
    fun createAttestationChain(challenge: ByteArray): AttestationBundle = synchronized(lock) {
        // Generating under the same alias replaces any earlier key, so earlier certificates and
        // signatures no longer match the stored key.
        generateKey(challenge)
        // Each certificate becomes one PEM block, kept in the keystore's order; the first is the
        // device key's own certificate.
        val chain = keyStore.getCertificateChain(ALIAS).map { PemEncoder.encode("CERTIFICATE", it.encoded) }
        AttestationBundle(chain, chain.first())
    }

    /** Signs "method\npath\nsession\ntimestamp\nnonce\nbodySha256" with the device key (ECDSA P-256, SHA-256). */
    fun signRequest(method: String, path: String, sessionId: String, body: ByteArray, timestampMs: Long): SignedRequest {
        // URL-safe Base64 without padding is used for the nonce, digest and signature alike, so
        // none of them contains '+', '/' or '='.
        val encoder = Base64.getUrlEncoder().withoutPadding()
        // 16 random bytes give a nonce of 22 characters, new for each request.
        val nonce = encoder.encodeToString(ByteArray(16).also { SecureRandom().nextBytes(it) })
        val bodySha256 = encoder.encodeToString(MessageDigest.getInstance("SHA-256").digest(body))
        // For example, POST to /v1/jobs at 1000 gives six lines: POST, /v1/jobs, the session,
        // 1000, the nonce and the digest; this order is what gets signed.
        val canonical = listOf(method, path, sessionId, timestampMs.toString(), nonce, bodySha256).joinToString("\n")
        // Only the keystore use is locked; the nonce and digest above need no lock.
        val signature = synchronized(lock) {
            Signature.getInstance("SHA256withECDSA").run {
                initSign(keyStore.getKey(ALIAS, null) as PrivateKey)
                update(canonical.toByteArray(Charsets.UTF_8))
                sign()
            }
        }
        return SignedRequest(sessionId, timestampMs, nonce, bodySha256, encoder.encodeToString(signature))
    }

    private fun generateKey(challenge: ByteArray?) {
        val spec = KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_SIGN)
            .setDigests(KeyProperties.DIGEST_SHA256)
            .apply { if (challenge != null) setAttestationChallenge(challenge) }
            .build()
        // The pair is stored under the alias as it is generated; the returned pair is not needed.
        KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore").apply { initialize(spec) }.generateKeyPair()
    }

    private companion object {
        const val ALIAS = "mitefen_device_signing_key_v1"
    }
}
