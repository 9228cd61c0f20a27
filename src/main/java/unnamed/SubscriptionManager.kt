/*
 * Publishes subscription UI state as a flow, fed by a backend and by customer info from the
 * Purchases SDK. Construction initializes the backend and publishes an unavailable state on a
 * config error. Otherwise it registers a customer-info listener and launches a first refresh.
 * Refresh and restore run backend operations on the IO dispatcher and map the results to states.
 * Publishing, the version counter and the last pro flag are all guarded by lock.
 */
package unnamed

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.VerificationResult
import kotlinx.coroutines.CoroutineScope as AppScope
import kotlinx.coroutines.Dispatchers.IO as IoScheduler
import kotlinx.coroutines.flow.MutableStateFlow as ResultState
import kotlinx.coroutines.launch as startTask
import kotlinx.coroutines.withContext as runOn
import unnamed.StringUtils as TextChecks

class SubscriptionManager(private val config: SubscriptionBackend, scope: AppScope){

    private val lock: Any = Any()
    /**
     * Bumped by every publish and every refresh start, so a refresh publishes only if nothing else
     * happened after it began.
     */
    private var version: Long = 0
    /**
     * Holds the last isPro value from a ReadyState. It stays null until one is published, and
     * while null, failures map to non-warning errors.
     */
    private var lastActive: Boolean? = null
    private val state: ResultState<UiState> = StateFactory.create<UiState>(InitialState)
    val stateFlow: ReadOnlyState = ReadOnlyState(state)

    fun publish(l: UiState) {
        // Each caller in this class holds lock. Bumping here also invalidates any refresh still
        // awaiting its backend call.
        version++
        if (l is ReadyState) {
            lastActive = l.isPro
        }
        state.value = l
    }

    fun publishSync(l: UiState) {
        synchronized(lock) {
            publish(l)
        }
    }

    suspend fun refresh(m: Boolean) {
        if (config.status != Configured) {
            val conf = config.status
            publishSync(
                if (conf is ConfigError) UnavailableState(conf.message)
                else UnavailableState("not_configured")
            )
            return
        }
        // Only the most recent refresh may publish its result
        val myVersion: Long = synchronized(lock) { ++version }
        val operation = RefreshOperation(m)
        // The lock is not held during the backend call, so other publishes can run meanwhile.
        when (val r = runOn(IoScheduler) { config.perform(operation) }) {
            is FetchSuccess -> synchronized(lock) {
                if (version == myVersion) {
                    publish(mapCustomerInfo(r.customerInfo))
                }
            }
            is FetchFailure -> synchronized(lock) {
                if (version == myVersion) {
                    publish(mapResult(r, lastActive))
                }
            }
        }
    }

    suspend fun restore(): RestoreResult {
        if (config.status != Configured) {
            return RestoreFailed("Subscriptions are unavailable right now.")
        }
        val operation = SelectorFactory(23)
        return when (val r = runOn(IoScheduler) { config.perform(operation) }) {
            is FetchSuccess -> {
                val mapped = mapCustomerInfo(r.customerInfo)
                publishSync(mapped)
                // A verification error fails the restore. Otherwise, hasAccess decides between
                // success and nothing to restore.
                if (mapped is ErrorState) RestoreFailed("We could not securely verify this subscription. Please try again while online.")
                else if (SubscriptionStates.hasAccess(mapped)) RestoreSucceeded
                else NothingToRestore
            }
            is FetchFailure -> {
                synchronized(lock) {
                    // This publish skips the version check, so it also supersedes any refresh
                    // still in flight.
                    publish(mapResult(r, lastActive))
                }
                RestoreFailed("We couldn't restore your purchase. Please check your connection and try again.")
            }
        }
    }


    companion object {
        private fun mapResult(failure: FetchFailure, lastActive: Boolean?): ErrorState {
            // A warning means a ReadyState was seen before. For example, a lastActive of true
            // gives ErrorState(message, true, true), and a null gives ErrorState(message, false,
            // false).
            val isWarning = lastActive != null
            return ErrorState(failure.message, lastActive == true, isWarning)
        }
        @JvmStatic @JvmName("stateOf") internal fun mapCustomerInfo(externalId: CustomerInfo): UiState {
            val pro = externalId.entitlements.all["pro"]
            return when {
                // A failed verification, either on the entitlements as a whole or on the pro
                // entitlement, takes priority over any active state.
                externalId.entitlements.verification == VerificationResult.FAILED ||
                        pro?.verification == VerificationResult.FAILED -> {
                    ErrorState("We could not securely verify this subscription. Please try again while online.", false, false)
                }

                else -> {
                    // The user counts as active if the pro entitlement is active or any active
                    // subscription id is non-blank.
                    val active = pro?.isActive == true ||
                            externalId.activeSubscriptions.any { !TextChecks.isBlank(it) }
                    ReadyState(active)
                }
            }
        }
    }
    init {
        config.initialize()
        val conf = config.status
        if (conf is ConfigError) {
            publishSync(UnavailableState(conf.message))
        } else {
            // The listener is registered only when status is Configured, and a registration
            // exception is swallowed. The first refresh launches either way.
            val listener = DispatchingLambda(this, 13)
            if (config.status == Configured) {
                try {
                    Purchases.sharedInstance.updatedCustomerInfoListener = CustomerInfoListenerAdapter(listener)
                } catch (e: Throwable) {
                    // Registration failures are ignored
                }
            }
            scope.startTask { refresh(true) }
        }
    }
}
