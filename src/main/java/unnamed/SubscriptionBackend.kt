package unnamed

import com.revenuecat.purchases.CustomerInfo

/**
 * Where the app reaches billing: RevenueCat's service, with Google Play Billing behind it. Neither can
 * be had in this build, so [BillingService] (stubs/) stands in for them and answers unpaid.
 */
class SubscriptionBackend(private val service: BillingService) {
    /** [Configured] once [initialize] has run; null before. */
    var status: Any? = null
        private set

    fun initialize() {
        status = Configured
    }

    /** Runs one operation against billing: the customer's info it returns, or why it failed. */
    fun perform(op: (BillingService) -> Any?): BillingResult =
        try {
            FetchSuccess(op(service) as CustomerInfo)
        } catch (e: Exception) {
            FetchFailure(e.message ?: e.toString())
        }
}

object Configured

/** Why billing could not be set up. */
class ConfigError(val message: String)
