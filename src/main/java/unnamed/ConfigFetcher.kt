/*
 * Fetches the remote configuration for one fixed package over the network, parses it and publishes
 * the outcome through resultState. fetchConfig holds the mutex for the whole fetch, so concurrent
 * callers run one at a time. It publishes InitialState, sends a GET, then passes a successful
 * response to convertToResult and a failed one to reportFailure. Both paths log an event and
 * return a result that fetchConfig stores. On cancellation the state reverts to the last success,
 * or to the empty result, before the exception is rethrown.
 */
package unnamed

import android.net.Uri
import com.google.gson.JsonObject
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.Mutex
import unnamed.Outcome.Failure as FailureOutcome
import unnamed.Outcome.Success as SuccessOutcome

/**
 * Downloads, parses, and caches remote configuration from the network.
 */
class ConfigFetcher(
    private val apiClient: ProtectedApiClient,
    private val responseParser: RemoteConfigParser,
    private val featureReader: FeatureConfigReader,
    private val eventLogger: EventLogger
) {

    private val mutex = Mutex()
    private val resultState = StateHolders.create<FetchResult>(EmptyFetchResult)

    /**
     * Fetches remote configuration from the network.
     */
    suspend fun fetchConfig(): FetchResult {
        mutex.lock()
        val newResult = try {
            // Captured before the in-progress state overwrites it, so the cancellation path can
            // restore it.
            val previousResult = resultState.getValue()
            resultState.updateState(null, InitialState)

            try {
                // The package name is URI-encoded so that it forms a single path segment.
                val endpoint = "/v1/config-apps/package/" + Uri.encode("com.mitefen.aifaceagingandchanger")
                val result = when (val response = apiClient.executeRequest("GET", endpoint, ByteArray(0), emptyMap(), true)) {
                    is SuccessOutcome<*> -> {
                        convertToResult(response.value as JsonObject)
                    }
                    is FailureOutcome -> {
                        reportFailure(response.error)
                    }
                }

                // A failure result is stored too, replacing any earlier success.
                resultState.updateState(null, result)
                result
            } catch (ex: CancellationException) {
                // Keep a previously successful result, otherwise fall back to the empty one.
                val restored = if (previousResult is SuccessResult) previousResult else EmptyFetchResult
                resultState.updateState(null, restored)
                throw ex
            }
        } catch (ex: Throwable) {
            // Unlocks on any throwable, including a rethrown cancellation, so later fetches are
            // not blocked forever.
            mutex.unlock(null)
            throw ex
        }
        // The normal-path unlock is separate because the catch above already unlocks and rethrows.
        mutex.unlock(null)
        return newResult
    }

    /**
     * Parses an HTTP response into a [FetchResult].
     */
    fun convertToResult(response: JsonObject): FetchResult {
        return try {
            val parsed = responseParser.parseConfig(response, featureReader)
            eventLogger.logEvent("config_fetch_success")
            SuccessResult(parsed)
        } catch (ex: CancellationException) {
            // CancellationException is an Exception, so it must be rethrown before the generic
            // catch below, or cancellation would become a FailureResult.
            throw ex
        } catch (ex: ConfigException) {
            eventLogger.logEvent("config_fetch_failed", mapOf("reason_code" to "invalid_payload"))
            // A ConfigException gives its own errorMessage, whereas other exceptions fall back to
            // their message, which may be null.
            FailureResult(errorMessage = ex.errorMessage)
        } catch (ex: Exception) {
            eventLogger.logEvent("config_fetch_failed", mapOf("reason_code" to "invalid_payload"))
            FailureResult(errorMessage = ex.message)
        }
    }

    /**
     * Reports a failure event and returns a [FailureResult].
     */
    fun reportFailure(error: NetworkError): FailureResult {
        // The when has no else branch, so a new NetworkError subtype must be mapped here;
        // ServerError and HttpStatusError share one reason code.
        val reason = when (error) {
            is TimeoutError -> "timeout"
            is ConnectionError -> "network"
            is ServerError, is HttpStatusError -> "http_error"
            is InvalidPayloadError -> "invalid_payload"
        }

        eventLogger.logEvent("config_fetch_failed", mapOf("reason_code" to reason))
        return FailureResult(exception = error)
    }
}
