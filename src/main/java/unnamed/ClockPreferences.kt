/*
 * Estimates the backend clock's offset from the device clock by timing one request. The offset and
 * the time of that sync are stored in private preferences, so a later start reuses them.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/** The server clock: the offset of the backend's time from the device's, kept in preferences. */
class ClockPreferences(context: Context, private val httpClient: JsonHttpClient) {
    val prefs: SharedPreferences = context.getSharedPreferences("mitefen_server_clock", Context.MODE_PRIVATE)
    var offsetMs: Long = prefs.getLong("server_time_offset_ms", 0L)
    /**
     * 0 means never synced, so the next sync calls the backend even without force.
     */
    var syncedAtMs: Long = prefs.getLong("server_time_synced_at_ms", 0L)

    /** Reads `/v1/time` unless a sync younger than 30 minutes exists and [force] is false. */
    suspend fun sync(force: Boolean): Outcome<Long> {
        // For example, a sync 10 minutes old returns the stored offset, while 31 minutes or force
        // goes to the network.
        if (!force && syncedAtMs > 0L && System.currentTimeMillis() - syncedAtMs < 30 * 60_000L) {
            return Outcome.Success(offsetMs)
        }
        val request = Request.Builder().url(NetworkUtils.baseUrl() + "/v1/time").get().build()
        val sentAt = System.currentTimeMillis()
        // A failed call is returned unchanged and leaves both stored values as they were.
        return when (val reply = withContext(Dispatchers.IO) { httpClient.execute(request) }) {
            is Outcome.Failure -> reply
            is Outcome.Success -> {
                val serverTime = NetworkUtils.getLong(reply.value, "serverTimeMs")
                    ?: return Outcome.Failure(InvalidPayloadError("Response /v1/time tanpa serverTimeMs", null))
                val now = System.currentTimeMillis()
                // The server's reading is taken as made at the midpoint of the round trip. For
                // example, sent at 1000, answered at 1200, with server time 5100, gives 5100 -
                // 1100 = 4000.
                offsetMs = serverTime - (sentAt + now) / 2
                syncedAtMs = now
                // apply writes in the background; the fields already hold the new values.
                prefs.edit().putLong("server_time_offset_ms", offsetMs).putLong("server_time_synced_at_ms", syncedAtMs).apply()
                Outcome.Success(offsetMs)
            }
        }
    }
}
