package ads_mobile_sdk

import java.util.concurrent.Executor

/** Stand-in for the GMA SDK's web view holder; g.d is the executor its prefetches run on. */
class yq3(@JvmField val g: Executors) {
    class Executors(@JvmField val d: Executor)
}
