package unnamed

/**
 * A remote config that passed every check.
 */
class ConfigSnapshot(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val packageName: String,
    @JvmField val oneSignalAppId: String,
    @JvmField val emailSupport: String,
    @JvmField val privacyPolicyUrl: String,
    @JvmField val termsOfServiceUrl: String,
    @JvmField val ads: AdsConfig,
    @JvmField val redirect: RedirectConfig,
    @JvmField val appConfig: AppConfig,
)
