package ads_mobile_sdk

/** Stand-in for a GMA SDK service that is told the delay before its next run (the stand-in runs nothing later). */
class iv1 {
    fun e(delayMillis: Long) {}
}
