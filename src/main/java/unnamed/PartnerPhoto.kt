package unnamed

/**
 * A photo the user picked: its file on the device and, once uploaded, its https URL.
 */
data class PartnerPhoto(val path: String, val url: String? = null)
