package unnamed

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.VerificationResult
import java.util.Date
import org.json.JSONObject

/**
 * Stand-in for RevenueCat's service and Google Play Billing, which are not rebuilt. It answers unpaid:
 * a customer with no entitlement and no subscription, so "pro" is never granted. It keeps no cache,
 * so every answer is current. Only test code puts a paid customer in [answer].
 */
class BillingService {
    var answer = CustomerInfo(
        EntitlementInfos(emptyMap(), VerificationResult.NOT_REQUESTED), emptyMap(), emptyMap(),
        Date(), 3, Date(), "\$RCAnonymousID:stand-in", null, null, JSONObject().put("subscriber", JSONObject()),
    )

    fun customerInfo(fetchCurrent: Boolean): CustomerInfo = answer

    fun restorePurchases(): CustomerInfo = answer
}
