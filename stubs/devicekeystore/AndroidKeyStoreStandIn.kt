// Stand-in for the device's hardware keystore (the "AndroidKeyStore" JCA provider, which is not
// there off a device): EC P-256 keys kept in memory, each with a certificate signed by a stand-in
// attestation root; a key made with an attestation challenge carries it in its certificate as
// OU "attestation:<base64url challenge>".
package devicekeystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.PrivateKey
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Base64
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import okhttp3.tls.HeldCertificate

class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "Stand-in for the Android keystore") {
    init {
        put("KeyStore.AndroidKeyStore", StandInKeyStore::class.java.name)
        put("KeyPairGenerator.EC", StandInKeyPairGenerator::class.java.name)
    }

    class Entry(val privateKey: PrivateKey, val chain: Array<Certificate>)

    companion object {
        val entries = ConcurrentHashMap<String, Entry>()
        val attestationRoot: HeldCertificate =
            HeldCertificate.Builder().certificateAuthority(0).commonName("Stand-in attestation root").ecdsa256().build()

        /** Registers the stand-in as "AndroidKeyStore" (again if another class loader registered one). */
        fun install() {
            if (Security.getProvider("AndroidKeyStore")?.javaClass != AndroidKeyStoreStandIn::class.java) {
                Security.removeProvider("AndroidKeyStore")
                Security.addProvider(AndroidKeyStoreStandIn())
            }
        }
    }
}

class StandInKeyPairGenerator : KeyPairGeneratorSpi() {
    private var spec: KeyGenParameterSpec? = null

    override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
        // Other specs fail with ClassCastException, not the Android keystore's
        // InvalidAlgorithmParameterException.
        spec = params as KeyGenParameterSpec
    }

    override fun initialize(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("KeyGenParameterSpec required")

    override fun generateKeyPair(): KeyPair {
        val spec = checkNotNull(spec) { "not initialized" }
        // Always EC P-256 with the alias as common name; the Android keystore honours the spec's
        // size and subject, and without a challenge gives a single certificate.
        val builder = HeldCertificate.Builder().ecdsa256().commonName(spec.keystoreAlias)
            .signedBy(AndroidKeyStoreStandIn.attestationRoot)
        spec.attestationChallenge?.let {
            builder.organizationalUnit("attestation:" + Base64.getUrlEncoder().withoutPadding().encodeToString(it))
        }
        val held = builder.build()
        AndroidKeyStoreStandIn.entries[spec.keystoreAlias] = AndroidKeyStoreStandIn.Entry(
            held.keyPair.private, arrayOf(held.certificate, AndroidKeyStoreStandIn.attestationRoot.certificate)
        )
        // This private key is a software key with a readable encoding; Android keystore keys give
        // null from getEncoded.
        return held.keyPair
    }
}

class StandInKeyStore : KeyStoreSpi() {
    private val entries get() = AndroidKeyStoreStandIn.entries

    override fun engineGetKey(alias: String, password: CharArray?): Key? = entries[alias]?.privateKey
    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = entries[alias]?.chain
    override fun engineGetCertificate(alias: String): Certificate? = entries[alias]?.chain?.first()
    /**
     * The Android keystore gives the entry's creation date here.
     */
    override fun engineGetCreationDate(alias: String): Date? = null
    override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
    override fun engineAliases(): Enumeration<String> = Collections.enumeration(entries.keys.toList())
    override fun engineContainsAlias(alias: String): Boolean = entries.containsKey(alias)
    override fun engineSize(): Int = entries.size
    override fun engineIsKeyEntry(alias: String): Boolean = entries.containsKey(alias)
    override fun engineIsCertificateEntry(alias: String): Boolean = false
    override fun engineGetCertificateAlias(cert: Certificate): String? = entries.entries.firstOrNull { it.value.chain.first() == cert }?.key
    /**
     * Ignores its arguments; the Android keystore rejects a non-null stream or password.
     */
    override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) = throw UnsupportedOperationException()
    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
    override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
}
