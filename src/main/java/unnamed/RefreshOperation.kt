package unnamed

import com.revenuecat.purchases.CustomerInfo

/** The refresh: the customer's info, fetched anew when [fetchCurrent], else a cached one may do. */
class RefreshOperation(private val fetchCurrent: Boolean) : (BillingService) -> CustomerInfo {
    override fun invoke(service: BillingService) = service.customerInfo(fetchCurrent)
}
