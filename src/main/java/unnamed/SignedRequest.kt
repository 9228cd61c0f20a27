package unnamed

/** The signature headers of one request. */
class SignedRequest(val sessionId: String, val timestamp: Long, val nonce: String, val bodySha256: String, val signature: String)
