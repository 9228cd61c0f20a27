/*
 * Sends feature requests to the backend through ProtectedApiClient. Each route is POSTed as
 * Gson-serialized JSON to /v1/ai/<route id>. submit turns an accepted reply into a RenderJob, and
 * fetchStatus reads one job's state from GET /v1/ai/<route id>/<job id>. statusFlow polls a job
 * through pollStatus with PollDeps, which carries the clock and this API. awaitStatus keeps the
 * last event of that flow, and the awaitResult overloads report it.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The backend's render routes: submit a render, check a photo, poll a job to its end. */
class RenderApi(private val client: ProtectedApiClient, clock: ClockPreferences) : SafetyChecker {
    private val gson = Gson()
    private val pollDeps = PollDeps(clock, this)

    /** Submits through [call] (told to [listener] first) and reads the accepted job. */
    suspend fun submit(route: FeatureType, listener: SubmitListener, call: suspend () -> Outcome<JsonObject>): Outcome<RenderJob> {
        // The listener is told before the call runs, so it hears of the submit even when the call
        // then fails.
        listener.onSubmit()
        val body = when (val result = call()) {
            is Outcome.Failure -> return result
            is Outcome.Success -> result.value
        }
        // A success without a readable jobId becomes an InvalidPayloadError failure; other fields
        // that are missing or have the wrong type stay null.
        val id = body.text("jobId") ?: return Outcome.Failure(InvalidPayloadError("Submit response has no jobId", null))
        return Outcome.Success(
            RenderJob(
                route, id, body.text("statusUrl"), body.number("waitingCount")?.toInt(), body.number("pollAfterMs"),
                body.number("statusExpiresAtMs"), body.number("statusExpiresInMs"), body.text("pollRecoveryToken"),
            )
        )
    }

    suspend fun transformAge(request: AgeRequest) = post(FeatureType.AgeTransformation, request)

    suspend fun restore(request: RestoreRequest) = post(FeatureType.PhotoRestore, request)

    suspend fun generateImage(request: ImageGenRequest) = post(FeatureType.AiImageGen, request)

    override suspend fun checkImage(url: String): SafetyVerdict = when (val result = post(FeatureType.CheckNsfw, mapOf("imageUrl" to url))) {
        is Outcome.Failure -> SafetyCheckFailed(result.error)
        is Outcome.Success -> if (result.value.get("safe")?.asBoolean == true) SafetyPassed else SafetyRejected
    }

    /**
     * Kotlin's toByteArray encodes UTF-8; for example, route id "restore" posts to /v1/ai/restore.
     */
    private suspend fun post(route: FeatureType, body: Any): Outcome<JsonObject> =
        client.executeRequest("POST", "/v1/ai/${route.id}", gson.toJson(body).toByteArray(), emptyMap(), true)

    suspend fun fetchStatus(id: String, source: FeatureType, token: String?): Outcome<StatusResponse> {
        // The recovery header is sent only when a token exists; otherwise no extra headers go out.
        val headers = if (token != null) mapOf("X-Poll-Recovery-Token" to token) else emptyMap()
        val body = when (val result = client.executeRequest("GET", "/v1/ai/${source.id}/$id", ByteArray(0), headers, true)) {
            is Outcome.Failure -> return result
            is Outcome.Success -> result.value
        }
        // Case is ignored and unknown or missing values count as Processing: "SUCCEEDED" gives
        // Completed, while "running" or no field gives Processing.
        val status = when (body.text("status")?.lowercase()) {
            "queued" -> Status.Queued
            "completed", "succeeded" -> Status.Completed
            "failed" -> Status.Failed
            else -> Status.Processing
        }
        // Items that are not primitives are dropped, and a missing or non-array field gives an
        // empty list.
        val urls = body.get("outputUrls")?.takeIf { it.isJsonArray }?.asJsonArray?.mapNotNull { it.takeIf { it.isJsonPrimitive }?.asString }
        return Outcome.Success(
            StatusResponse(
                id, status, body.text("errorCode"), urls.orEmpty(), body.number("statusExpiresAtMs"),
                body.number("statusExpiresInMs"), body.number("pollAfterMs"),
            )
        )
    }

    /** The job's statuses until it ends, fails to poll, or reaches [hardStopAt] (server clock). */
    fun statusFlow(job: RenderJob, hardStopAt: Long? = null): Flow<StatusEvent?> = flow {
        // The flow is cold, so each collection starts polling anew from the job's submit-time
        // values.
        pollStatus(
            pollDeps,
            StatusRequest(job.id, job.statusExpiresAtMs, job.statusExpiresInMs, job.pollAfterMs, job.route, job.pollRecoveryToken),
            hardStopAt,
        )
    }

    /** The job's final status when it completed; null when it failed, vanished, expired or could not be polled. */
    suspend fun awaitResult(job: RenderJob): StatusResponse? =
        ((awaitStatus(job, null) as? Outcome.Success)?.value)?.takeIf { it.status == Status.Completed }

    /** The last status of a tracked job before [deadline] (server clock), or the error that stopped polling. */
    suspend fun awaitResult(record: JobRecord, deadline: Long): Outcome<StatusResponse> = awaitStatus(record.job, deadline)

    /**
     * A last status other than Completed makes the single-argument awaitResult return null.
     */
    private suspend fun awaitStatus(job: RenderJob, hardStopAt: Long?): Outcome<StatusResponse> {
        // Starts as a failure, so a flow that emits nothing yields TimeoutError("No status").
        var last: Outcome<StatusResponse> = Outcome.Failure(TimeoutError("No status"))
        // Only the latest event counts: a failure after an earlier update replaces it, and the
        // reverse also holds.
        statusFlow(job, hardStopAt).collect { event ->
            when (event) {
                is StatusUpdate -> last = Outcome.Success(event.response)
                is StatusFailure -> last = Outcome.Failure(event.error)
                // Null events leave the last outcome as it was.
                null -> Unit
            }
        }
        return last
    }

    /**
     * Any primitive reads as text, so a numeric 42 becomes "42"; JSON null, objects and arrays
     * give null.
     */
    private fun JsonObject.text(key: String): String? = get(key)?.takeIf { it.isJsonPrimitive }?.asString

    /**
     * A numeric string such as "1500" is rejected; a fractional number such as 1500.7 truncates to
     * 1500.
     */
    private fun JsonObject.number(key: String): Long? = get(key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asLong
}
