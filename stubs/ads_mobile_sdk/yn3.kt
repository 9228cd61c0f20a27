package ads_mobile_sdk

/** Stand-in for a GMA SDK cleanup: d() runs it. */
class yn3(private val cleanup: Runnable) {
    fun d() = cleanup.run()
}
