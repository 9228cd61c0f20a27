package unnamed

/** The native ad shown while a render runs: loaded for a render's request id, cleared when it ends. */
interface NativeAdLoader {
    fun load(requestId: String)

    fun clear()
}
