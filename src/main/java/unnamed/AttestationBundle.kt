package unnamed

/** A key attestation: the certificate chain as PEM, leaf first. */
class AttestationBundle(val chain: List<String>, val certificatePem: String)
