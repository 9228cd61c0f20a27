/*
 * Fetches a Play Integrity token by building a request from the nonce and the cloud project
 * number. It then blocks on the returned task on an IO thread, so the caller's thread is never
 * blocked.
 */
package unnamed

import android.content.Context
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Asks Play Integrity for a token bound to [requestHash]. */
class PlayIntegrityTokenProvider(context: Context) {
    /**
     * Built from the application context, so the manager holds no shorter-lived context.
     */
    private val manager = IntegrityManagerFactory.create(context.applicationContext)

    suspend fun requestToken(requestHash: String, cloudProjectNumber: Long): String = withContext(Dispatchers.IO) {
        val request = IntegrityTokenRequest.builder().setNonce(requestHash).setCloudProjectNumber(cloudProjectNumber).build()
        // Tasks.await blocks until the task finishes and rethrows a failed request as an
        // ExecutionException.
        Tasks.await(manager.requestIntegrityToken(request)).token()
    }
}
