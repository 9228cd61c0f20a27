package ads_mobile_sdk

/** Stand-in for the GMA SDK's prewarm client: a(request) keeps the requests sent. */
class e7(@JvmField val context: lk2, private val kind: Int) {
    @JvmField val sent = mutableListOf<ah2>()

    fun a(request: ah2) {
        sent.add(request)
    }
}
