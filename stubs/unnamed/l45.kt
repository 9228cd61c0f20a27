package unnamed

import ads_mobile_sdk.a2
import ads_mobile_sdk.n13
import ads_mobile_sdk.os

/** Stand-in for the GMA SDK's loader of one kind of request: it reports to the callback once. */
fun interface l45 {
    fun a(config: n13, context: a2, request: he5, callback: os)
}
