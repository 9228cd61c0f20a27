package unnamed

import ads_mobile_sdk.bh
import android.content.Context
import java.time.Clock
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Loads one App Open ad for a unit through the ads SDK. A failed load is tried again as the retry
 * policy allows, while the unit is still the configured one.
 */
class AppOpenAdLoader(
    private val context: Context,
    private val clock: Clock,
    private val adProvider: AdProvider,
    private val retryPolicy: AdRetryPolicy,
    private val analytics: AdEventLogger?,
) {
    suspend fun load(adUnitId: String): Result<bh> {
        var attempt = 1
        while (true) {
            val startedAt = clock.millis()
            analytics?.logEvent("ad_request", AdFormat.AppOpen, null)
            val result = suspendCancellableCoroutine<Result<bh>> { cont ->
                AdLoader.loadAppOpen(AdLoadRequest(adUnitId), object : AdLoadListener<bh> {
                    override fun onAdLoaded(ad: bh) = cont.resume(Result.success(ad))

                    override fun onAdFailedToLoad(error: AdLoadFailure) =
                        cont.resume(Result.failure(IllegalStateException("load_${error.code}")))
                })
            }
            result.onSuccess { analytics?.logEvent("ad_loaded", AdFormat.AppOpen, "ms=${clock.millis() - startedAt}") }
            if (result.isSuccess || attempt >= retryPolicy.maxAttempts || !adProvider.isEligible(AdFormat.AppOpen, adUnitId)) {
                return result
            }
            delay(retryPolicy.backoffMillis * attempt++)
        }
    }
}
