/*
 * Runs one of two suspend jobs, chosen by a kind tag that each public constructor fixes. One job
 * animates a ConfigLoader toward a target that depends on isReady. The other job reads three
 * fields from an o32, then calls su2 functions with the source's key depending on the pm0 result
 * and the isReady field. invokeSuspend casts arg and config back to the types stored by that
 * constructor, so kind and the stored types must stay paired.
 */
package unnamed

import ads_mobile_sdk.j13
import ads_mobile_sdk.o32
import ads_mobile_sdk.pm0
import ads_mobile_sdk.su2

// kind 0 animates the loader, any other kind refreshes the waterfall state.
class FetchWaterfallContinuation private constructor(
    private val kind: Int,
    private val arg: Any,
    private val config: Any,
    private val isReady: Boolean,
) {
    constructor(
        source: j13,
        output: o32,
        isReady: Boolean,
    ) : this(1, source, output, isReady)

    constructor(
        loader: ConfigLoader,
        isReady: Boolean,
        spec: BaseTransitionSpec,
    ) : this(0, loader, spec, isReady)

    suspend fun waterfallAvailability(
        loader: ConfigLoader,
        isReady: Boolean,
        spec: BaseTransitionSpec,
    ) {
        // A ready state targets 1.0 and any other state targets 0.8.
        val confidence = if (isReady) 1.0f else 0.8f

        ConfigLoader.animateTo(loader, confidence, spec)
    }

    suspend fun trackWaterfallAvailability(
        source: j13,
        output: o32
    ) {
        val configuration = output.e
        val aoaConfigSource = output.d
        val configManager = output.j

        val missingConfig = source.b.t
        if (missingConfig != null) {
            val maybeVersion = aoaConfigSource.key()
            su2.a(configManager, missingConfig, maybeVersion, configuration)
        }

        val maybeLocalConfigVersionId = aoaConfigSource.key()
        val maybeConfigVersionInfo =
            su2.a(configManager, maybeLocalConfigVersionId, configuration)

        // When not ready, any result except pm0.INVALID leads to su2.d. When ready, only
        // pm0.HAS_WATERFALL leads to su2.c, and other results do nothing.
        if (!isReady) {
            if (maybeConfigVersionInfo != pm0.INVALID) {
                su2.d(configManager, aoaConfigSource.key(), configuration)
            }
        } else if (maybeConfigVersionInfo == pm0.HAS_WATERFALL) {
            su2.c(configManager, aoaConfigSource.key(), configuration)
        }
    }

    /**
     * The kind-0 constructor stores a ConfigLoader and a BaseTransitionSpec, and the other
     * constructor stores a j13 and an o32, so each branch's casts match what was stored.
     */
    suspend fun invokeSuspend() {
        when (kind) {
            0 -> waterfallAvailability(arg as ConfigLoader, isReady, config as BaseTransitionSpec)
            else -> trackWaterfallAvailability(arg as j13, config as o32)
        }
    }
}
