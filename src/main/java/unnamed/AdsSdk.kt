package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

/** The app's handle on the ads SDK: it initialises the SDK, applies the request settings and says whether ads are on. */
class AdsSdk(private val context: Context) {
    class FeatureFlags {
        @JvmField val enabled = MutableStateFlow(false)
    }

    @JvmField val featureFlags = FeatureFlags()

    suspend fun initialize(config: AdsConfig) {
        AdLoader.initialize(context)
        prepare(config.takeIf { it.adsEnabled })
    }

    /** Ads are on while the SDK is initialised and there are settings to request with. */
    fun prepare(settings: AdsConfig?) {
        featureFlags.enabled.value = AdLoader.initialized && settings != null
    }
}

fun AdsSdk.initialize(config: AdsConfig, cont: Continuation<*>): Any? = callSuspend(cont) { initialize(config) }
