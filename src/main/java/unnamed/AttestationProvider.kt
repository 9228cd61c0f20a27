package unnamed

/** How the device proves itself when a session is registered; [value] is the backend's name. */
enum class AttestationProvider(val value: String, val label: String) {
    PlayIntegrity("play-integrity", "play_integrity"),
    AndroidKeyAttestation("android-key-attestation", "android_key_attestation"),
    KeystoreOnly("keystore-only", "keystore_only"),
    CustomDeviceTrust("custom-device-trust", "custom_device_trust");

    companion object {
        val preferenceOrder: List<AttestationProvider> = listOf(PlayIntegrity, AndroidKeyAttestation, KeystoreOnly, CustomDeviceTrust)

        fun fromValue(value: String): AttestationProvider? = entries.firstOrNull { it.value.equals(value.trim(), ignoreCase = true) }
    }
}
