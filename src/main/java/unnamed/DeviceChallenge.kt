/*
 * A device challenge's id, nonce, requirement flag and provider constraints.
 */
package unnamed

data class DeviceChallenge(
    val id: String,
    val nonce: String,
    val required: Boolean,
    val allowedProviders: List<String>,
    val requiredProvider: String?,
    val cloudProjectNumber: Long?,
)
