/*
 * Finishes one queued render job in the background and always ends in a WorkManager Result. doWork
 * reads and checks the input data, finds the stored reservation for the job, then waits for the
 * backend result until a deadline. A completed result is downloaded with retries and saved to the
 * render cache. Every final path goes through settleReservation, which settles coins and removes
 * the row before the task report and notification. Paths that return Result.failure leave the
 * reservation in place.
 */
package com.mitefen.aifaceagingandchanger.notify.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.mitefen.aifaceagingandchanger.R
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import unnamed.CreditLedger
import unnamed.DownloadException
import unnamed.Outcome.Failure as FailureOutcome
import unnamed.FeatureKeys
import unnamed.FeatureType
import unnamed.ImageSniffer
import unnamed.JobRequest
import unnamed.StatusResponse as RenderResponse
import unnamed.Status as RenderState
import unnamed.JobRecord as Reservation
import unnamed.CrashKey as ReportKey
import unnamed.Outcome.Success as SuccessOutcome
import unnamed.WorkerDeps
import unnamed.appGraph
import unnamed.save
import unnamed.isTerminalFailure

class RenderFinishWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // If the dependency graph cannot be built, the work fails with nothing settled.
        val deps = runCatching { WorkerDeps(applicationContext.applicationContext.appGraph()) }.getOrNull()
            ?: return Result.failure()
        // The endpoint is matched against FeatureType.entries ignoring case, so an unknown or
        // disabled feature fails the work.
        val feature = inputData.getString("endpointKey")
            ?.let { endpoint -> FeatureType.entries.firstOrNull { type -> type.endpoint.equals(endpoint, ignoreCase = true) } }
            ?.takeIf(FeatureType::isEnabled)
            ?: return Result.failure()
        // Each return here fails the work when jobId is blank or featureKey fails
        // FeatureKeys.isValid. The label falls back to an empty string, and a blank beforePath or
        // token becomes null.
        val job = JobRequest(
            feature = feature,
            jobId = inputData.getString("jobId")?.takeIf(String::isNotBlank) ?: return Result.failure(),
            featureKey = inputData.getString("featureKey")?.takeIf(FeatureKeys::isValid) ?: return Result.failure(),
            label = inputData.getString("label").orEmpty(),
            beforePath = inputData.getString("beforePath")?.takeIf(String::isNotBlank),
            pollRecoveryToken = inputData.getString("pollRecoveryToken")?.takeIf(String::isNotBlank)
        )
        // A missing row, or one whose route is another feature, ends as success, so there is
        // nothing to settle and no retry.
        val reservation = deps.reservations.find(job.jobId)
            ?.takeIf { row -> row.job.route == job.feature }
            ?: return Result.success()
        // The deadline is ten minutes (600,000 ms) past the clock plus clockPrefs.offsetMs. For
        // example, with an offset of 0 and now = T, it is T + 600000.
        val deadline = System.currentTimeMillis() + deps.clockPrefs.offsetMs + 10L * 60L * 1000L
        // Carry the recovery token over when the stored record has none.
        val storedRecord = reservation
        val recoveryToken = job.pollRecoveryToken
        // A stored non-blank token always wins. Only the polling record gets the merged token,
        // while settlement below uses the unmerged reservation.
        val record = if (storedRecord.job.pollRecoveryToken.isNullOrBlank() && !recoveryToken.isNullOrBlank()) {
            storedRecord.copy(job = storedRecord.job.copy(pollRecoveryToken = recoveryToken))
        } else {
            storedRecord
        }
        // The wait runs on Dispatchers.IO.
        val response = when (val outcome = withContext(Dispatchers.IO) {
            deps.workRunner.awaitResult(record, deadline)
        }) {
            is SuccessOutcome -> outcome.value
            is FailureOutcome -> return if (isTerminalFailure(outcome.error)) {
                // Only terminal errors settle as failed. Any other error returns failure without
                // touching the reservation.
                finishWithReason(deps, job, reservation, "backend_failed")
            } else {
                Result.failure()
            }
        }
        return when {
            response.status == RenderState.Completed -> renderAndSave(deps, job, reservation, response)
            // This check comes before isBackendFailure, so an expired response fails and stays
            // unsettled even when its status counts as a backend failure.
            response.errorCode == "STATUS_EXPIRED" -> Result.failure()
            response.status.isBackendFailure() -> finishWithReason(deps, job, reservation, "backend_failed")
            else -> Result.failure()
        }
    }

    private suspend fun renderAndSave(
        deps: WorkerDeps,
        job: JobRequest,
        reservation: Reservation,
        response: RenderResponse
    ): Result {
        // Only the first output URL is used. A missing or blank one counts as a backend failure.
        val remoteUrl = response.outputUrls.firstOrNull()?.takeIf(String::isNotBlank)
            ?: return finishWithReason(deps, job, reservation, "backend_failed")
        // A null result means every download attempt failed, which is reported as a network
        // failure.
        val bytes = downloadImageWithRetry(deps, job.feature, remoteUrl)
            ?: return finishWithReason(deps, job, reservation, "network")
        // The before image is passed on only if the path names an existing regular file.
        val beforeFile = job.beforePath?.let(::File)?.takeIf(File::isFile)
        val entry = runCatching {
            deps.renderCache.save(
                jobId = job.jobId,
                featureKey = job.featureKey,
                newStyleLabel = job.label,
                timestampMillis = System.currentTimeMillis(),
                beforeSource = beforeFile,
                afterPng = bytes,
                remoteUrl = remoteUrl
            )
        }.getOrElse { error ->
            if (error is CancellationException) throw error
            // Coroutine cancellation is rethrown above, so only real write errors are reported
            // here and end as a network failure.
            reportError(deps, error, "worker_render_cache_write", job.feature)
            return finishWithReason(deps, job, reservation, "network")
        }
        // Coins are committed only after the cache write succeeded.
        settleReservation(deps, reservation, success = true)
        // Failures of the prefetch and of the completion report are ignored and do not change the
        // result.
        runCatching { deps.usageTracker.prefetch(entry.id) }
        runCatching { deps.taskReporter.reportComplete(job.jobId, job.featureKey, null) }
        // The notification needs both the user flag and the notifier's permission check.
        if (deps.notifyFlag.enabled.value && deps.notifier.canPost()) {
            val context = deps.notifier.context
            deps.notifier.post(
                jobId = job.jobId,
                title = context.getString(R.string.notification_result_ready_title),
                body = context.getString(R.string.notification_result_ready_text, job.label),
                resultRenderId = entry.id
            )
            runCatching { deps.analytics.log("notification_shown", mapOf("outcome" to "success")) }
        }
        return Result.success()
    }

    private suspend fun downloadImageWithRetry(
        deps: WorkerDeps,
        feature: FeatureType,
        remoteUrl: String
    ): ByteArray? {
        // The attempt count indexes RETRY_DELAYS_MS. Three delays allow four downloads with waits
        // of 1, 2 and 4 seconds between them.
        var attempt = 0
        while (true) {
            // Downloads are capped at 25 MiB.
            val payload = when (val outcome = deps.apiClient.download(remoteUrl, 26_214_400L)) {
                is FailureOutcome -> null
                is SuccessOutcome -> outcome.value
            }
            // An empty payload, or one the sniffer does not see as an image, is retried like a
            // failed download.
            if (payload != null && payload.isNotEmpty() && ImageSniffer.isImage(payload)) {
                return payload
            }
            // The report tag comes from the last attempt only: a null payload means the download
            // failed, otherwise the content was not an image.
            if (attempt >= RETRY_DELAYS_MS.size) {
                reportError(
                    deps = deps,
                    error = DownloadException(),
                    where = if (payload == null) "worker_result_download" else "worker_result_not_image",
                    feature = feature
                )
                return null
            }
            delay(RETRY_DELAYS_MS[attempt])
            attempt++
        }
    }

    /**
     * Settles the job as failed, reports the reason and may notify. It returns success so
     * WorkManager does not run the job again.
     */
    private fun finishWithReason(
        deps: WorkerDeps,
        job: JobRequest,
        reservation: Reservation,
        reason: String
    ): Result {
        settleReservation(deps, reservation, success = false)
        runCatching { deps.taskReporter.reportFailureReason(job.jobId, job.featureKey, reason, null) }
        if (deps.notifyFlag.enabled.value && deps.notifier.canPost()) {
            val context = deps.notifier.context
            deps.notifier.post(
                jobId = job.jobId,
                title = context.getString(R.string.notification_result_failed_title),
                body = context.getString(R.string.notification_result_failed_text),
                resultRenderId = null
            )
            runCatching { deps.analytics.log("notification_shown", mapOf("outcome" to "failed")) }
        }
        return Result.success()
    }

    /**
     * A reservation that was not charged is only removed. A charged one is committed on success or
     * released in the ledger on failure.
     */
    private fun settleReservation(deps: WorkerDeps, reservation: Reservation, success: Boolean) {
        var rowReleased = true
        if (reservation.charged) {
            rowReleased = runCatching {
                if (success) {
                    deps.coinStore.commit(reservation.reservationId)
                } else {
                    val client = deps.coinStore.ledger
                    val key = CreditLedger.keyFor(reservation.reservationId)
                    client.mutate { it.release(key) }
                }
            }.onFailure { error ->
                reportError(deps, error, "worker_coin_settle", reservation.job.route)
            }.isSuccess
        }
        // If settling throws, the error is reported and the row is kept. Errors when removing the
        // row are ignored.
        if (rowReleased) {
            runCatching { deps.reservations.remove(reservation.job.id) }
        }
    }

    /**
     * The endpoint tag is attached only when the feature has an endpoint.
     */
    private fun reportError(deps: WorkerDeps, error: Throwable, where: String, feature: FeatureType) {
        deps.logger.recordNonFatal(
            error,
            where,
            feature.endpoint?.let { endpoint -> mapOf(ReportKey.TaskEndpoint to endpoint) } ?: emptyMap<ReportKey, String>()
        )
    }

    private companion object {
        /**
         * These are the waits in milliseconds before each retry, indexed by attempt.
         */
        val RETRY_DELAYS_MS = longArrayOf(1_000L, 2_000L, 4_000L)
    }
}
