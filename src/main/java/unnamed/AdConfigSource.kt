package unnamed

/** Reads the ad settings of the latest remote config the app has loaded (null before one has loaded). */
class AdConfigSource(private val read: () -> AdsConfig?) {
    fun latest(): AdsConfig? = read()

    /** The settings the ad requests go out with: the latest config's, while it turns ads on. */
    fun commercialRequestFactory(): AdsConfig? = latest()?.takeIf { it.adsEnabled }
}
