package unnamed

/** The attestation providers a challenge lets this device use, or why none fits. */
sealed interface ProviderSelection

class UnsatisfiableError(val message: String) : ProviderSelection

class SupportedProviders(val providers: List<AttestationProvider>) : ProviderSelection
