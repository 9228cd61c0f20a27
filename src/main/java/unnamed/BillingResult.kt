package unnamed

import com.revenuecat.purchases.CustomerInfo

/** What one billing operation gave: the customer's info, or the message of its failure. */
sealed interface BillingResult

class FetchSuccess(val customerInfo: CustomerInfo) : BillingResult

class FetchFailure(val message: String) : BillingResult
