package unnamed

/**
 * One status answer for a render job. [deadline] is the absolute end of the status window on the server
 * clock, [expires] the window's length from now; [pollIntervalMs] when to ask again.
 */
data class StatusResponse(
    val id: String,
    val status: Status,
    val errorCode: String? = null,
    val outputUrls: List<String> = emptyList(),
    val deadline: Long? = null,
    val expires: Long? = null,
    val pollIntervalMs: Long? = null,
)
