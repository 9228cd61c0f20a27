package ads_mobile_sdk

/** Stand-in for a GMA SDK service that is told the delay before its next run. */
class iv1 {
    @Volatile @JvmField var nextDelayMillis = 0L

    fun e(delayMillis: Long) {
        nextDelayMillis = delayMillis
    }
}
