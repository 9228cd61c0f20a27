/*
 * Gets a server-issued device session ID for this installation and caches it, with an expiry, in a
 * private preferences file so later calls can skip the network. getOrCreateSessionId returns the
 * stored session while it is unexpired and the signing key still exists. Otherwise, under a mutex,
 * obtainSession fetches a challenge, picks the attestation providers that challenge allows, builds
 * an attestation body for one provider and posts it to the sessions endpoint. A local failure
 * (InvalidPayloadError), or a 503 carrying a fallback code, loops back to a fresh challenge and
 * the next untried provider; any other failure ends the loop. Shared state is the preferences
 * file, written under sessionLock, and the keystore signing key, touched under keyManager.lock.
 */
package unnamed

import android.content.Context
import android.util.Base64
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.Outcome.Failure
import unnamed.Outcome.Success
import java.security.MessageDigest
import java.security.cert.Certificate
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Holds no session in memory: every lookup reads the preferences file, so clearing those entries
 * is enough to force a new session on the next getOrCreateSessionId.
 */
class DeviceSessionClient(
    context: Context,
    private val httpClient: JsonHttpClient,
    val keyManager: KeystoreAttestor,
    private val analytics: CrashlyticsNetworkLogger,
) {

    companion object {

        /**
         * 21600 seconds is six hours, used when the registration response has no ttlSeconds.
         */
        private const val DEFAULT_SESSION_TTL_SECONDS = 21600L
        /**
         * Compared against the upper-cased code of a 503 ServerError; a match lets obtainSession
         * move on to another provider instead of returning the failure.
         */
        val FALLBACK_ERROR_CODES =
            setOf("PLAY_INTEGRITY_FALLBACK_REQUIRED", "ANDROID_KEY_FALLBACK_REQUIRED")

        /**
         * The installation ID key survives clearSession, while the three session keys are always
         * removed and written together.
         */
        private const val PREFS_NAME = "mitefen_secure_session"
        private const val KEY_INSTALLATION_ID = "installation_id"
        private const val KEY_SESSION_ID = "device_session_id"
        private const val KEY_SESSION_EXPIRES = "device_session_expires_at"
        private const val KEY_TRUST_LEVEL = "device_session_trust_level"

        /**
         * Play Integrity gets its own message because it is the only provider whose use depends on
         * the challenge's cloud project number.
         */
        fun providerErrorMessage(provider: AttestationProvider) = when (provider) {
            AttestationProvider.PlayIntegrity ->
                "Challenge meminta play-integrity tanpa playIntegrityCloudProjectNumber"
            else ->
                "Provider attestation ${provider.label} tidak dapat dipakai pada challenge ini"
        }

        /**
         * Fields shared by every provider's registration body; attestationProvider is left out of
         * the JSON entirely when null.
         */
        fun buildAttestationBody(
            challenge: DeviceChallenge,
            installationId: String,
            appVersion: String,
            publicKeyPem: String,
            attestationProvider: String?,
        ): JsonObject = JsonObject().apply {
            addProperty("platform", "android")
            addProperty("appIdentifier", "com.mitefen.aifaceagingandchanger")
            addProperty("packageName", "com.mitefen.aifaceagingandchanger")
            addProperty("challengeId", challenge.id)
            addProperty("publicKeyPem", publicKeyPem)
            addProperty("installationId", installationId)
            addProperty("appVersion", appVersion)
            if (attestationProvider != null) {
                addProperty("attestationProvider", attestationProvider)
            }
        }
    }

    /**
     * Endpoint URLs are fixed when the client is constructed.
     */
    private val baseUrl: String = NetworkUtils.baseUrl()
    private val challengesUrl = "$baseUrl/v1/device-sessions/challenges"
    private val sessionsUrl = "$baseUrl/v1/device-sessions"

    private val prefs = context.applicationContext
        .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    // Mencegah beberapa coroutine membuat sesi perangkat secara bersamaan.
    private val keyMutex = Mutex()
    /**
     * sessionLock guards preference writes and the creation of the installation ID, while keyMutex
     * is a coroutine lock because getOrCreateSessionId suspends while holding it.
     */
    private val sessionLock = Any()

    /**
     * Built only on the first Play Integrity attempt; SYNCHRONIZED makes concurrent first uses
     * share one provider instance.
     */
    private val playIntegrityService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        PlayIntegrityTokenProvider(context)
    }

    private val keyAttestor = KeyAttestor(keyManager)

    // Cepat (tanpa jaringan): sesi tersimpan yang belum kedaluwarsa dan kuncinya masih ada.
    fun getCachedSessionId(): String? {
        // A blank stored ID counts as no session.
        val cached = prefs.getString(KEY_SESSION_ID, null)?.takeIf { it.isNotBlank() }
            ?: return null
        val expiresAt = prefs.getLong(KEY_SESSION_EXPIRES, 0L)
        // 10-second safety margin: a session expiring at 1_000_000 ms is treated as expired from
        // 990_000 ms, so an ID about to lapse is not handed out.
        if (expiresAt - 10_000L <= System.currentTimeMillis()) return null
        // Checked under the same lock used when the key is deleted; a keystore exception counts as
        // a missing key, which makes the caller create a new session.
        val keyExists = synchronized(keyManager.lock) {
            runCatching { keyManager.keyStore.containsAlias("mitefen_device_signing_key_v1") }
                .getOrDefault(false)
        }
        if (!keyExists) return null
        return cached
    }

    /**
     * Only the session fields are removed; the installation ID stays, so later challenges reuse
     * the same installationId.
     */
    fun clearSession() {
        synchronized(sessionLock) {
            // commit(): penghapusan ditulis secara sinkron.
            prefs.edit().remove(KEY_SESSION_ID).remove(KEY_SESSION_EXPIRES)
                .remove(KEY_TRUST_LEVEL).commit()
        }
    }

    suspend fun obtainSession(): Outcome<String> {
        // Any stored session is discarded first, so getCachedSessionId returns null until
        // registerSession stores a new one, even if every attempt below fails.
        clearSession()

        // Double-checked creation: an unlocked read, then a re-read under sessionLock, so two
        // racing callers do not commit different UUIDs.
        val installationId: String = prefs.getString(KEY_INSTALLATION_ID, null)?.takeIf { it.isNotBlank() }
            ?: synchronized(sessionLock) {
                prefs.getString(KEY_INSTALLATION_ID, null)?.takeIf { it.isNotBlank() }
                    ?: UUID.randomUUID().toString().also {
                        prefs.edit().putString(KEY_INSTALLATION_ID, it).commit()
                    }
            }

        // Sent in the challenge request, in the attestation body and in the Play Integrity
        // canonical string.
        val appVersion = "1.0.0"
        val attemptedProviders = mutableSetOf<AttestationProvider>()
        // Overwritten by each failed attempt, so whatever is returned after the loop, or when no
        // untried provider remains, is the most recent provider's error.
        var lastError: NetworkError = InvalidPayloadError("Device session belum pernah dicoba", null)

        // Allows one more pass than there are preferred providers; each pass fetches a fresh
        // challenge, then either attempts a provider not yet tried or returns.
        for (attempt in 0..AttestationProvider.preferenceOrder.size) {
            val challenge = when (val challengeOutcome = fetchChallenge(installationId, appVersion)) {
                is Failure -> return challengeOutcome
                is Success -> challengeOutcome.value
            }

            // Selection is recomputed from each new challenge, so the server's policy can differ
            // between attempts.
            when (val providerSelection = fetchSessionProviderSelection(challenge)) {
                is UnsatisfiableError -> {
                    analytics.logEvent(
                        "net_session_rejected",
                        "unsatisfiable-challenge",
                        "local_failure",
                    )
                    return Failure(InvalidPayloadError(providerSelection.message, null))
                }

                is SupportedProviders -> {
                    // Takes the first untried provider in selection order. Example: selection [A,
                    // B], A fails with a fallback 503, the next pass gets a new challenge and
                    // picks B; if B also fails that way, the pass after returns B's error.
                    val provider =
                        providerSelection.providers.firstOrNull { it !in attemptedProviders }
                            ?: return Failure(lastError)

                    attemptedProviders.add(provider)

                    when (val outcome = attestChallenge(provider, challenge, installationId, appVersion)) {
                        is Success -> return outcome
                        is Failure -> {
                            val error = outcome.error
                            lastError = error

                            analytics.logEvent(
                                "net_session_rejected",
                                provider.label,
                                if (error != null) TrustLevels.errorLabel(error) else "local_failure",
                            )

                            // Kegagalan lokal, atau 503 dengan kode fallback: coba provider berikutnya.
                            val shouldTryNextProvider = error is InvalidPayloadError ||
                                    (error is ServerError &&
                                            error.statusCode == 503 &&
                                            (error.code ?: "").uppercase(Locale.ROOT) in FALLBACK_ERROR_CODES)

                            if (!shouldTryNextProvider) {
                                return outcome
                            }
                        }
                    }
                }
            }
        }

        return Failure(lastError)
    }

    /**
     * Works only from challenge fields, with no network: yields an ordered provider list or a
     * reason the challenge cannot be met.
     */
    private fun fetchSessionProviderSelection(
        challenge: DeviceChallenge
    ): ProviderSelection {
        // When attestation is not required, CustomDeviceTrust is the only provider offered,
        // whatever the allowed list says.
        if (!challenge.required) {
            return SupportedProviders(listOf(AttestationProvider.CustomDeviceTrust))
        }

        // A locked provider overrides the allowed list; a value this client does not recognise
        // makes the challenge unsatisfiable.
        val requiredProviderValue = challenge.requiredProvider?.takeIf { it.isNotBlank() }
        return if (requiredProviderValue != null) {
            val requiredProvider = AttestationProvider.fromValue(requiredProviderValue)
                ?: return UnsatisfiableError("Challenge mengunci provider attestation yang tidak dikenal klien")

            // fetchChallenge keeps the project number only when it is positive, so a zero or
            // negative number also ends up here.
            if (requiredProvider == AttestationProvider.PlayIntegrity &&
                challenge.cloudProjectNumber == null
            ) {
                return UnsatisfiableError(providerErrorMessage(requiredProvider))
            }

            SupportedProviders(listOf(requiredProvider))
        } else {
            val allowedProviders =
                challenge.allowedProviders.mapNotNull { AttestationProvider.fromValue(it) }
            if (allowedProviders.isEmpty()) {
                return UnsatisfiableError("Challenge tidak mencantumkan provider attestation yang didukung klien")
            }

            // The client's preferenceOrder decides the order, not the server's list. Example:
            // server allows [X, Y] and preferenceOrder ranks Y first, giving [Y, X]; Play
            // Integrity is then dropped if there is no project number.
            val supportedProviders = AttestationProvider.preferenceOrder
                .filter { provider -> provider in allowedProviders }
                .filter {
                    it != AttestationProvider.PlayIntegrity ||
                            challenge.cloudProjectNumber != null
                }

            // Reached when every allowed provider was filtered out, for example Play Integrity
            // allowed alone without a project number; the message is built from the first allowed
            // provider.
            if (supportedProviders.isEmpty()) {
                return UnsatisfiableError(
                    allowedProviders.firstOrNull()?.let { providerErrorMessage(it) }
                        ?: "Tidak ada provider attestation challenge yang bisa dipenuhi perangkat ini"
                )
            }

            SupportedProviders(supportedProviders)
        }
    }

    /**
     * Builds the provider-specific body and then registers it; local preparation failures come
     * back as InvalidPayloadError, which obtainSession treats as grounds to try the next provider.
     */
    suspend fun attestChallenge(
        provider: AttestationProvider,
        challenge: DeviceChallenge,
        installationId: String,
        appVersion: String,
    ): Outcome<String> {
        val attestationBody: JsonObject = when (provider) {
            AttestationProvider.CustomDeviceTrust,
            AttestationProvider.KeystoreOnly -> {
                // Both key-based providers send only the signing certificate's public key PEM,
                // tagged with provider.value.
                when (val pemOutcome = getPublicKeyPem()) {
                    is Failure -> return pemOutcome
                    is Success -> {
                        buildAttestationBody(
                            challenge,
                            installationId,
                            appVersion,
                            pemOutcome.value,
                            provider.value
                        )
                    }
                }
            }

            AttestationProvider.PlayIntegrity -> {
                when (val tokenOutcome = requestPlayIntegrityToken(challenge, installationId, appVersion)) {
                    is Failure -> return tokenOutcome
                    is Success -> tokenOutcome.value
                }
            }

            AttestationProvider.AndroidKeyAttestation -> {
                // A malformed nonce throws during decoding and lands in the same catch as a failed
                // attestation.
                val bundle = try {
                    // Challenge dikirim dalam base64url dan dipakai sebagai challenge key attestation.
                    val challengeBytes = Base64.decode(
                        challenge.nonce.trim(),
                        Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
                    )
                    keyManager.createAttestationChain(challengeBytes)
                } catch (ex: Exception) {
                    // Hapus kunci penandatangan yang ada.
                    synchronized(keyManager.lock) {
                        runCatching {
                            val keyStore = keyManager.keyStore
                            if (keyStore.containsAlias("mitefen_device_signing_key_v1")) {
                                keyStore.deleteEntry("mitefen_device_signing_key_v1")
                            }
                        }
                    }
                    return Failure(
                        InvalidPayloadError(
                            "Key attestation tidak tersedia pada perangkat ini",
                            ex,
                        )
                    )
                }
                // Chain entries keep the order given by bundle.chain.
                val chainArray = JsonArray().also { arr ->
                    bundle.chain.forEach { arr.add(it) }
                }
                // Here publicKeyPem carries bundle.certificatePem, not the key PEM from
                // getPublicKeyPem.
                buildAttestationBody(
                    challenge,
                    installationId,
                    appVersion,
                    bundle.certificatePem,
                    "android-key-attestation"
                ).also {
                    it.add("attestationCertificateChain", chainArray)
                }
            }
        }

        return registerSession(attestationBody, provider)
    }

    /**
     * Binds the token request to this challenge, installation and key: requestHash is unpadded
     * base64url SHA-256 of a newline-joined canonical string.
     */
    private suspend fun requestPlayIntegrityToken(
        challenge: DeviceChallenge,
        installationId: String,
        appVersion: String,
    ): Outcome<JsonObject> {
        // Repeats the selection check for direct callers of attestChallenge.
        val cloudProjectNumber = challenge.cloudProjectNumber
            ?: return Failure(
                InvalidPayloadError("playIntegrityCloudProjectNumber tidak tersedia pada challenge", null)
            )

        val keyPem = when (val pemOutcome = getPublicKeyPem()) {
            is Failure -> return pemOutcome
            is Success -> pemOutcome.value
        }
        // Strips the PEM armor and whitespace to recover the DER bytes, so the hash covers the key
        // bytes rather than the PEM text.
        val publicKeyDer = Base64.decode(
            PemEncoder.WHITESPACE_PATTERN.replace(
                keyPem.replace("-----BEGIN PUBLIC KEY-----", "").replace(
                    "-----END PUBLIC KEY-----",
                    ""
                ),
                ""
            ),
            Base64.DEFAULT,
        )
        // The installation ID and DER key are each hashed and given a "sha256:" prefix before
        // entering the canonical string. Changing the field order, the separator or any field
        // changes requestHash.
        val installationHash = "sha256:" + Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(installationId.toByteArray(Charsets.UTF_8)),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
        )
        val publicKeyHash = "sha256:" + Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(publicKeyDer),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
        )
        val canonical = listOf(
            "idecor.play_integrity_session.v1",
            challenge.id,
            challenge.nonce,
            "com.mitefen.aifaceagingandchanger",
            installationHash,
            appVersion,
            publicKeyHash,
        ).joinToString("\n")
        val requestHash = Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(canonical.toByteArray(Charsets.UTF_8)),
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP,
        )

        // Cancellation is rethrown so coroutine cancellation still propagates; any other exception
        // becomes a local failure, which lets obtainSession fall back to another provider.
        val token = try {
            playIntegrityService.requestToken(requestHash, cloudProjectNumber)
        } catch (e: CancellationException) {
            throw e
        } catch (ex: Exception) {
            return Failure(
                InvalidPayloadError(
                    "Play Integrity gagal menerbitkan token",
                    ex,
                )
            )
        }

        // Carries the same key PEM that was hashed into requestHash, plus the token.
        return Success(
            buildAttestationBody(challenge, installationId, appVersion, keyPem, "play-integrity").apply {
                addProperty("playIntegrityToken", token)
            }
        )
    }

    /**
     * Sends only identifying fields; the response supplies the challenge ID, nonce and provider
     * policy.
     */
    private suspend fun fetchChallenge(
        installationId: String,
        appVersion: String,
    ): Outcome<DeviceChallenge> {
        val challengeRequestBody = JsonObject().apply {
            addProperty("platform", "android")
            addProperty("appIdentifier", "com.mitefen.aifaceagingandchanger")
            addProperty("packageName", "com.mitefen.aifaceagingandchanger")
            addProperty("installationId", installationId)
            addProperty("appVersion", appVersion)
        }

        val request = Request.Builder()
            .url(challengesUrl)
            .method("POST", challengeRequestBody.toString().toRequestBody(jsonMediaType))
            .build()

        // The blocking HTTP call runs on the IO dispatcher; transport and server failures pass
        // through unchanged.
        return when (val result = withContext(Dispatchers.IO) { httpClient.execute(request) }) {
            is Failure -> result

            is Success -> {
                val body = result.value

                val challengeId = NetworkUtils.getString(body, "challengeId")
                val nonce = NetworkUtils.getString(body, "challenge")

                // Unlike attestation failures, obtainSession returns challenge failures directly
                // without trying another provider.
                if (challengeId == null || nonce == null) {
                    return Failure(
                        InvalidPayloadError("Challenge device session tidak lengkap", null)
                    )
                }

                // Defaults: a missing required flag means attestation is required, non-string or
                // blank provider entries are dropped, and a non-positive project number counts as
                // absent.
                Success(
                    DeviceChallenge(
                        id = challengeId,
                        nonce = nonce,
                        required = NetworkUtils.getBoolean(body, "deviceSessionAttestationRequired")
                            ?: true,
                        allowedProviders = (body.get("enabledAttestationProviders") as? JsonArray)
                            ?.mapNotNull { element ->
                                (element as? JsonPrimitive)
                                    ?.let { primitive -> runCatching { primitive.asString }.getOrNull() }
                                    ?.takeIf { it.isNotBlank() }
                            }
                            ?: emptyList(),
                        requiredProvider = NetworkUtils.getString(
                            body,
                            "requiredAttestationProvider"
                        ),
                        cloudProjectNumber = NetworkUtils.getLong(
                            body,
                            "playIntegrityCloudProjectNumber"
                        )?.takeIf { it > 0L },
                    )
                )
            }
        }
    }

    /**
     * A cache hit returns without suspending or locking; only a miss waits on keyMutex.
     */
    suspend fun getOrCreateSessionId(): Outcome<String> {
        // Jalur cepat tanpa mengambil lock.
        getCachedSessionId()?.let { return Success(it) }

        // Pemanggil paralel menunggu satu pembuatan sesi yang sama.
        return keyMutex.withLock {
            // Cek ulang di dalam lock: pemanggil sebelumnya mungkin sudah membuat sesi.
            getCachedSessionId()?.let { return Success(it) }
            obtainSession()
        }
    }

    private suspend fun registerSession(
        attestationBody: JsonObject,
        provider: AttestationProvider,
    ): Outcome<String> {
        // The recovery-version header is sent on every registration, whichever provider is used.
        val request = Request.Builder()
            .url(sessionsUrl)
            .header("X-Attestation-Recovery-Version", "1")
            .method("POST", attestationBody.toString().toRequestBody(jsonMediaType))
            .build()

        return when (val result = withContext(Dispatchers.IO) { httpClient.execute(request) }) {
            is Failure -> result
            is Success -> {
                val responseBody = result.value
                val sessionId = NetworkUtils.getString(responseBody, "deviceSessionId")
                    ?: return Failure(
                        InvalidPayloadError("Response device-session tanpa deviceSessionId", null)
                    )

                // Example: ttlSeconds 30 is raised to 60, giving expiresAt = now + 60_000 ms; a
                // missing value gives now + 21_600_000 ms.
                val ttlSeconds = NetworkUtils.getLong(responseBody, "ttlSeconds")
                    ?: DEFAULT_SESSION_TTL_SECONDS

                // TTL minimal 60 detik.
                val effectiveTtl = if (ttlSeconds < 60L) 60L else ttlSeconds
                val trustLevel = NetworkUtils.getString(responseBody, "trustLevel")
                val expiresAt = effectiveTtl * 1000L + System.currentTimeMillis()

                // All three fields go in one commit under sessionLock, so clearSession cannot
                // interleave with a half-written session.
                synchronized(sessionLock) {
                    prefs.edit()
                        .putString(KEY_SESSION_ID, sessionId)
                        .putLong(KEY_SESSION_EXPIRES, expiresAt)
                        .putString(KEY_TRUST_LEVEL, trustLevel)
                        .commit()
                }

                // The trust level label is null when the server omits trustLevel.
                analytics.logEvent(
                    "net_session_created",
                    provider.label,
                    trustLevel?.let { TrustLevels.label(it) },
                )
                Success(sessionId)
            }
        }
    }

    /**
     * Reads the certificate under keyManager.lock, the same lock used for deletions. Any failure
     * deletes the key and returns InvalidPayloadError, so a broken key does not block
     * getCachedSessionId's key check later.
     */
    private fun getPublicKeyPem(): Outcome<String> {
        return runCatching {
            synchronized(keyManager.lock) {
                val certificate: Certificate = keyManager.signingCertificate
                val publicEncoded = certificate.publicKey.encoded
                PemEncoder.encode("PUBLIC KEY", publicEncoded)
            }
        }.fold(
            onSuccess = { Success(it) },
            onFailure = {
                // Hapus kunci yang tidak bisa dipakai.
                synchronized(keyManager.lock) {
                    runCatching {
                        val keyStore = keyManager.keyStore
                        if (keyStore.containsAlias("mitefen_device_signing_key_v1")) {
                            keyStore.deleteEntry("mitefen_device_signing_key_v1")
                        }
                    }
                }
                Failure(InvalidPayloadError("Kunci perangkat tidak dapat disiapkan", it))
            },
        )
    }
}
