package unnamed

import android.os.Bundle

/**
 * Stand-in for the GMA Next-Gen SDK's ad request. Only the ad unit id reaches the stand-in loader;
 * the targeting arguments are taken as the app passes them.
 */
open class AdLoadRequest(
    @JvmField val adUnitId: String,
    keywords: Set<String>? = null,
    contentUrl: String? = null,
    customTargeting: Map<String, Any?>? = null,
    extras: Bundle? = null,
    categoryExclusions: Set<String>? = null,
    neighboringContentUrls: Set<String>? = null,
    serverSideVerification: Map<String, String>? = null,
    requestAgent: String? = null,
)
