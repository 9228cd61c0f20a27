package unnamed

/** Stand-in for the GMA Next-Gen SDK's loaded ad (its common `Ad` interface): a loaded ad is destroyed once it is done with. */
interface LoadedAd {
    fun destroy()
}
