/*
 * Adapts a Kotlin function to RevenueCat's UpdatedCustomerInfoListener: each received CustomerInfo
 * is passed straight to the function, and its return value is dropped.
 */
package unnamed

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener

/** Hands RevenueCat's live customer-info updates to [listener]. */
class CustomerInfoListenerAdapter(private val listener: (CustomerInfo) -> Any?) : UpdatedCustomerInfoListener {
    override fun onReceived(customerInfo: CustomerInfo) {
        listener(customerInfo)
    }
}
