package unnamed

/**
 * The update redirect: when isRedirect is set the app asks for latestVersion from redirectUrl, and
 * cancelable tells whether the user may put it off; noteRedirect is the text shown.
 */
class RedirectConfig(
    @JvmField val isRedirect: Boolean,
    @JvmField val latestVersion: String,
    @JvmField val cancelable: Boolean,
    @JvmField val noteRedirect: String,
    @JvmField val redirectUrl: String,
)
