package ads_mobile_sdk

import unnamed.l45

/** Stand-in for the GMA SDK's ad load dispatcher: its context [f], configuration [h] and the loaders of each request kind. */
class cd3(@JvmField val f: a2, @JvmField val h: n13, @JvmField val l: l45, @JvmField val m: l45, @JvmField val n: Provider) {
    fun interface Provider {
        fun get(): l45
    }
}
