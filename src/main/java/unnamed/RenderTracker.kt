package unnamed

import android.content.Context
import com.google.gson.Gson

/**
 * The submitted renders still pending, kept across restarts as StoredJob rows, one per route, with the
 * coins each holds: what the app resumes at launch and what the background worker settles.
 */
class RenderTracker(private val context: Context) {
    private val gson = Gson()

    inner class RouteStore(val route: FeatureType) {
        val prefs = context.getSharedPreferences("render_job_" + route.id, Context.MODE_PRIVATE)!!

        /** The route's pending render, or null when there is none or its row no longer reads. */
        fun pending(route: FeatureType): JobRecord? = prefs.getString(KEY, null)?.let { json ->
            runCatching { gson.fromJson(json, StoredJob::class.java) }.getOrNull()?.toJobRecord(route)
        }
    }

    private val stores = ROUTES.associateWith { RouteStore(it) }

    fun storeFor(route: FeatureType): RouteStore? = stores[route]

    /** Past the job's status window (the backend's, else an hour from submission). */
    fun isExpired(record: JobRecord, now: Long): Boolean =
        now >= (record.job.statusExpiresAtMs ?: (record.updatedAt + (record.job.statusExpiresInMs ?: 3_600_000L)))

    fun all(): List<JobRecord> = stores.values.mapNotNull { it.pending(it.route) }

    fun find(id: String): JobRecord? = all().firstOrNull { it.job.id == id }

    fun clear(route: FeatureType) {
        stores[route]?.prefs?.edit()?.remove(KEY)?.apply()
    }

    /** Writes the store's changes to disk now. */
    fun flush(store: RouteStore) {
        store.prefs.edit().commit()
    }

    fun remove(id: String) {
        for (store in stores.values) {
            if (store.pending(store.route)?.job?.id == id) store.prefs.edit().remove(KEY).commit()
        }
    }

    /** Keeps a submitted render until it is finished or dropped. */
    fun track(request: RenderRequest, now: Long) {
        val job = request.job
        val credit = request.credit
        val row = StoredJob(
            job.route.name, job.id, job.statusUrl, job.waitingCount, job.pollAfterMs, job.statusExpiresAtMs,
            job.statusExpiresInMs, job.pollRecoveryToken, request.featureKey, request.summary, now, request.sourcePath,
            credit.id, credit.cost, credit.charged,
        )
        stores[job.route]?.prefs?.edit()?.putString(KEY, gson.toJson(row))?.commit()
    }

    companion object {
        private const val KEY = "job"

        @JvmField
        val ROUTES = FeatureType.entries.filter { it.spendsCoins() }
    }
}
