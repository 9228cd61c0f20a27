// Stand-in for the app's backend: an HTTPS server on 127.0.0.1 with the endpoints the app calls.
// It issues device sessions (checking the attestation each provider sends), checks every signed
// call's session, timestamp, nonce, body hash and signature, answers with the error codes the
// client recovers from, stores uploads made to its presigned URLs, and runs renders as a plain
// image transform of the uploaded photo. Its certificate is trusted by the app's client through
// NetworkUtils.TRUSTED_CERT_PROPERTY; NetworkUtils.BASE_URL_PROPERTY points the app at it.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.imageio.ImageIO
import kotlin.math.abs
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import unnamed.NetworkUtils

/**
 * Each request goes through handle, which routes it, turns any thrown exception into a 400
 * INVALID_REQUEST reply, logs it in requests and writes the reply. Signed /v1/ calls must first
 * pass checkSignature. State sits in concurrent maps: register consumes a challenge once, sessions
 * and nonces gate signed calls, and uploads feed the safety check and new jobs. start must run
 * before the client is used, since it installs the TLS setup and the system properties the client
 * reads.
 */
class BackendStandIn {
    private class Reply(val status: Int, val body: ByteArray, val contentType: String = "application/json")
    private class Session(val publicKey: PublicKey, val expiresAtMs: Long)
    private class Job(val type: String, val source: ByteArray?) { var polls = 0; var result: ByteArray? = null }

    private val root = HeldCertificate.Builder().certificateAuthority(0).commonName("Backend stand-in root").build()
    private val serverCertificate = HeldCertificate.Builder().commonName("127.0.0.1")
        .addSubjectAlternativeName("127.0.0.1").addSubjectAlternativeName("localhost").signedBy(root).build()
    private val server = HttpsServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
    private val random = SecureRandom()
    private val uploadKey = ByteArray(32).also { random.nextBytes(it) }
    private val challenges = ConcurrentHashMap<String, String>()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val nonces = ConcurrentHashMap.newKeySet<String>()
    private val uploads = ConcurrentHashMap<String, ByteArray>()
    private val jobs = ConcurrentHashMap<String, Job>()

    /** Every request served, as "METHOD path -> status". */
    val requests: MutableList<String> = CopyOnWriteArrayList()
    /** How far the server's clock runs ahead of this machine's. */
    @Volatile var clockSkewMs = 0L
    private val enabledProviders = listOf("play-integrity", "android-key-attestation", "keystore-only")
    /** Providers whose registration is refused with 503 and the provider's fallback code. */
    @Volatile var fallbackProviders: Set<String> = emptySet()

    val baseUrl: String get() = "https://127.0.0.1:${server.address.port}"
    val certificatePem: String get() = root.certificatePem()

    fun start(): BackendStandIn {
        // Robolectric puts Conscrypt first among the security providers, and it cannot build the
        // binary-field curves the JDK's TLS lists: that list is made once, without Conscrypt.
        val providers = Security.getProviders()
        val conscrypt = providers.indexOfFirst { it.name == "Conscrypt" }
        if (conscrypt >= 0) Security.removeProvider("Conscrypt")
        try {
            Class.forName("sun.security.ssl.NamedGroup")
        } finally {
            if (conscrypt >= 0) Security.insertProviderAt(providers[conscrypt], conscrypt + 1)
        }
        server.httpsConfigurator = HttpsConfigurator(HandshakeCertificates.Builder().heldCertificate(serverCertificate).build().sslContext())
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.executor = Executors.newCachedThreadPool { Thread(it, "backend-stand-in").apply { isDaemon = true } }
        server.start()
        System.setProperty(NetworkUtils.BASE_URL_PROPERTY, baseUrl)
        System.setProperty(NetworkUtils.TRUSTED_CERT_PROPERTY, certificatePem)
        return this
    }

    fun stop() = server.stop(0)

    /** Forgets every device session, as a backend does when sessions are revoked. */
    fun revokeSessions() = sessions.clear()

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod
        val path = exchange.requestURI.rawPath
        val body = exchange.requestBody.readBytes()
        val reply = try {
            route(exchange, method, path, body)
        } catch (e: Exception) {
            error(400, "INVALID_REQUEST", e.toString())
        }
        requests.add("$method $path -> ${reply.status}")
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.write(reply.body)
    }

    private fun route(exchange: HttpExchange, method: String, path: String, body: ByteArray): Reply = when {
        path == "/v1/time" -> json(200, JsonObject().apply { addProperty("serverTimeMs", now()) })
        path == "/v1/device-sessions/challenges" && method == "POST" -> challenge()
        path == "/v1/device-sessions" && method == "POST" -> register(parse(body))
        path.startsWith("/uploads/") && method == "PUT" -> storeUpload(path, exchange.requestURI.rawQuery, body)
        path.startsWith("/uploads/") || path.startsWith("/results/") -> file(path)
        path.startsWith("/v1/") -> checkSignature(exchange, method, body) ?: signedRoute(method, path, body)
        else -> error(404, "NOT_FOUND", path)
    }

    private fun signedRoute(method: String, path: String, body: ByteArray): Reply {
        val segments = path.removePrefix("/v1/").split('/').filter { it.isNotEmpty() }
        return when {
            path == "/v1/flags" -> json(200, JsonObject().apply { add("flags", JsonObject()) })
            path.startsWith("/v1/config-apps/package/") -> config(segments.last())
            path == "/v1/storage/s3/presigned-url" && method == "POST" -> presign(parse(body))
            path == "/v1/ai/check-nsfw" && method == "POST" -> safetyCheck(parse(body))
            segments.size == 2 && segments[0] == "ai" && method == "POST" -> submit(segments[1], parse(body))
            segments.size == 3 && segments[0] == "ai" && method == "GET" -> status(segments[2])
            else -> error(404, "NOT_FOUND", path)
        }
    }

    private fun challenge(): Reply {
        val id = token()
        val nonce = token()
        challenges[id] = nonce
        return json(200, JsonObject().apply {
            addProperty("challengeId", id)
            addProperty("challenge", nonce)
            addProperty("deviceSessionAttestationRequired", true)
            add("enabledAttestationProviders", JsonArray().apply { enabledProviders.forEach { add(it) } })
            addProperty("playIntegrityCloudProjectNumber", CLOUD_PROJECT_NUMBER)
        })
    }

    private fun register(request: JsonObject): Reply {
        val nonce = challenges.remove(request.string("challengeId")) ?: return error(400, "CHALLENGE_INVALID", "unknown challenge")
        val provider = request.string("attestationProvider") ?: "custom-device-trust"
        if (provider in fallbackProviders) {
            val code = if (provider == "play-integrity") "PLAY_INTEGRITY_FALLBACK_REQUIRED" else "ANDROID_KEY_FALLBACK_REQUIRED"
            return error(503, code, "$provider unavailable")
        }
        val pem = request.string("publicKeyPem") ?: return error(400, "ATTESTATION_INVALID", "no key")
        val publicKey = when (provider) {
            "android-key-attestation" -> {
                val chain = request.getAsJsonArray("attestationCertificateChain").map { certificate(it.asString) }
                val leaf = chain.first()
                leaf.verify(chain[1].publicKey)
                if (!leaf.subjectX500Principal.name.contains("attestation:$nonce")) return error(401, "ATTESTATION_INVALID", "challenge not attested")
                leaf.publicKey
            }
            "play-integrity" -> {
                val key = publicKey(pem)
                val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(request.string("playIntegrityToken")))).asJsonObject
                val canonical = listOf("idecor.play_integrity_session.v1", request.string("challengeId"), nonce, request.string("packageName"),
                    "sha256:" + sha256(request.string("installationId")!!.toByteArray()), request.string("appVersion"), "sha256:" + sha256(key.encoded))
                if (claims.string("nonce") != sha256(canonical.joinToString("\n").toByteArray()) ||
                    claims.string("packageName") != request.string("packageName") ||
                    claims.get("cloudProjectNumber")?.asLong != CLOUD_PROJECT_NUMBER
                ) return error(401, "ATTESTATION_INVALID", "integrity token does not match")
                key
            }
            else -> publicKey(pem)
        }
        val sessionId = token()
        sessions[sessionId] = Session(publicKey, System.currentTimeMillis() + SESSION_TTL_SECONDS * 1000L)
        return json(201, JsonObject().apply {
            addProperty("deviceSessionId", sessionId)
            addProperty("ttlSeconds", SESSION_TTL_SECONDS)
            addProperty("trustLevel", if (provider == "keystore-only" || provider == "custom-device-trust") "basic" else "strong")
        })
    }

    /** The check a signed call passes, in the client's order of recovery; null when it passes. */
    private fun checkSignature(exchange: HttpExchange, method: String, body: ByteArray): Reply? {
        val headers = exchange.requestHeaders
        val sessionId = headers.getFirst("X-Device-Session-Id")
        val session = sessions[sessionId] ?: return error(401, "DEVICE_SESSION_INVALID", "unknown session")
        if (session.expiresAtMs < System.currentTimeMillis()) return error(401, "DEVICE_SESSION_REFRESH_REQUIRED", "session expired")
        val timestamp = headers.getFirst("X-Request-Timestamp")?.toLongOrNull() ?: return error(401, "SIGNED_REQUEST_RETRY_REQUIRED", "no timestamp")
        if (abs(timestamp - now()) > MAX_SKEW_MS) return error(401, "REQUEST_STALE", "timestamp outside the window")
        val nonce = headers.getFirst("X-Request-Nonce") ?: return error(401, "SIGNED_REQUEST_RETRY_REQUIRED", "no nonce")
        if (!nonces.add("$sessionId:$nonce")) return error(409, "REPLAY_DETECTED", "nonce already used")
        val bodyHash = headers.getFirst("X-Body-SHA256")
        if (bodyHash != sha256(body)) return error(400, "BODY_HASH_MISMATCH", "body hash differs")
        val canonical = listOf(method, exchange.requestURI.rawPath + (exchange.requestURI.rawQuery?.let { "?$it" } ?: ""), sessionId, timestamp.toString(), nonce, bodyHash)
        val valid = runCatching {
            Signature.getInstance("SHA256withECDSA").run {
                initVerify(session.publicKey)
                update(canonical.joinToString("\n").toByteArray())
                verify(Base64.getUrlDecoder().decode(headers.getFirst("X-Device-Signature")))
            }
        }.getOrDefault(false)
        return if (valid) null else error(401, "SIGNATURE_INVALID", "signature does not verify")
    }

    private fun config(packageName: String): Reply {
        if (packageName != "com.mitefen.aifaceagingandchanger") return error(404, "CONFIG_NOT_FOUND", packageName)
        return Reply(200, BackendStandIn::class.java.getResourceAsStream("/backend/config.json")!!.use { it.readBytes() })
    }

    private fun presign(request: JsonObject): Reply {
        val purpose = request.string("purpose") ?: return error(400, "INVALID_REQUEST", "no purpose")
        val name = token() + "-" + (request.string("fileName") ?: "upload.jpg").replace(Regex("[^A-Za-z0-9._-]"), "_")
        return json(200, JsonObject().apply {
            addProperty("method", "PUT")
            addProperty("uploadUrl", "$baseUrl/uploads/$name?purpose=$purpose&signature=${uploadSignature(name)}")
            addProperty("key", "$baseUrl/uploads/$name")
            add("headers", JsonObject().apply { addProperty("Content-Type", request.string("contentType") ?: "image/jpeg") })
            addProperty("expiresInSeconds", 900)
        })
    }

    private fun storeUpload(path: String, query: String?, body: ByteArray): Reply {
        val name = path.removePrefix("/uploads/")
        if (query?.substringAfter("signature=", "") != uploadSignature(name)) return error(403, "SIGNATURE_INVALID", "bad upload signature")
        uploads[name] = body
        return Reply(200, ByteArray(0))
    }

    private fun file(path: String): Reply {
        val bytes = if (path.startsWith("/uploads/")) uploads[path.removePrefix("/uploads/")]
        else jobs[path.removePrefix("/results/").removeSuffix(".jpg")]?.result
        return if (bytes == null) error(404, "NOT_FOUND", path) else Reply(200, bytes, "image/jpeg")
    }

    /** Safe unless the photo does not decode as an image. */
    private fun safetyCheck(request: JsonObject): Reply {
        val source = upload(request.string("imageUrl")) ?: return error(400, "INVALID_REQUEST", "unknown imageUrl")
        return json(200, JsonObject().apply { addProperty("safe", ImageIO.read(ByteArrayInputStream(source)) != null) })
    }

    private fun submit(type: String, request: JsonObject): Reply {
        val imageUrl = when (type) {
            "age-transformation" -> request.string("imageUrl").takeIf { request.get("age")?.asInt in 1..100 }
            "photo-restore" -> request.string("imageUrl")
            "ai-image-gen" -> request.getAsJsonArray("images")?.firstOrNull()?.asString
            else -> return error(404, "NOT_FOUND", type)
        }
        val source = upload(imageUrl) ?: return error(400, "INVALID_REQUEST", "missing or unknown image")
        val jobId = token()
        jobs[jobId] = Job(type, source)
        return json(202, JsonObject().apply {
            addProperty("jobId", jobId)
            addProperty("status", "queued")
            addProperty("pollAfterMs", POLL_AFTER_MS)
            addProperty("statusExpiresInMs", 600_000)
            addProperty("pollRecoveryToken", token())
        })
    }

    /** A job is processing on its first poll and done on the next: completed with the derived image, or failed. */
    private fun status(jobId: String): Reply {
        val job = jobs[jobId] ?: return error(404, "JOB_NOT_FOUND", jobId)
        val reply = JsonObject().apply {
            addProperty("jobId", jobId)
            addProperty("pollAfterMs", POLL_AFTER_MS)
            addProperty("statusExpiresAtMs", now() + 600_000)
        }
        synchronized(job) {
            if (++job.polls < 2) {
                reply.addProperty("status", "processing")
            } else {
                job.result = job.result ?: job.source?.let { render(job.type, it) }
                if (job.result == null) {
                    reply.addProperty("status", "failed")
                    reply.addProperty("errorCode", "SOURCE_UNREADABLE")
                } else {
                    reply.addProperty("status", "completed")
                    reply.add("outputUrls", JsonArray().apply { add("$baseUrl/results/$jobId.jpg") })
                }
            }
        }
        return json(200, reply)
    }

    /** The plain render: grey for an age change, brightened for a restore, mirrored for an image generation. */
    private fun render(type: String, source: ByteArray): ByteArray? {
        val image = ImageIO.read(ByteArrayInputStream(source)) ?: return null
        val out = java.awt.image.BufferedImage(image.width, image.height, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (y in 0 until image.height) for (x in 0 until image.width) {
            val rgb = image.getRGB(if (type == "ai-image-gen") image.width - 1 - x else x, y)
            val r = rgb shr 16 and 255
            val g = rgb shr 8 and 255
            val b = rgb and 255
            out.setRGB(x, y, when (type) {
                "age-transformation" -> ((r + g + b) / 3).let { it * 0x10101 }
                "photo-restore" -> (minOf(255, r + 40) shl 16) or (minOf(255, g + 40) shl 8) or minOf(255, b + 40)
                else -> rgb and 0xffffff
            })
        }
        return ByteArrayOutputStream().also { ImageIO.write(out, "jpg", it) }.toByteArray()
    }

    private fun upload(url: String?): ByteArray? = url?.takeIf { it.startsWith("$baseUrl/uploads/") }?.let { uploads[it.removePrefix("$baseUrl/uploads/")] }

    private fun uploadSignature(name: String): String = Base64.getUrlEncoder().withoutPadding().encodeToString(
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(uploadKey, "HmacSHA256")) }.doFinal(name.toByteArray())
    )

    private fun certificate(pem: String): X509Certificate =
        CertificateFactory.getInstance("X.509").generateCertificate(ByteArrayInputStream(pem.toByteArray())) as X509Certificate

    /** A "PUBLIC KEY" PEM, or a "CERTIFICATE" PEM whose key is taken. */
    private fun publicKey(pem: String): PublicKey {
        if (pem.contains("CERTIFICATE")) return certificate(pem).publicKey
        val der = Base64.getMimeDecoder().decode(pem.replace(Regex("-----[A-Z ]+-----"), ""))
        return KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(der))
    }

    private fun now() = System.currentTimeMillis() + clockSkewMs

    private fun token(): String = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(18).also { random.nextBytes(it) })

    private fun sha256(bytes: ByteArray): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-256").digest(bytes))

    private fun parse(body: ByteArray): JsonObject = JsonParser.parseString(String(body)).asJsonObject

    private fun JsonObject.string(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

    private fun json(status: Int, body: JsonObject) = Reply(status, body.toString().toByteArray())

    private fun error(status: Int, code: String, message: String) =
        json(status, JsonObject().apply { addProperty("code", code); addProperty("message", message) })

    private companion object {
        const val CLOUD_PROJECT_NUMBER = 424242L
        const val SESSION_TTL_SECONDS = 3600L
        const val MAX_SKEW_MS = 5 * 60_000L
        const val POLL_AFTER_MS = 300
    }
}
