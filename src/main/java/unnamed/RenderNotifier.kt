/*
 * Posts render notifications through the system NotificationManager. canPost needs app
 * notifications enabled and, from API 33, the POST_NOTIFICATIONS permission granted. post creates
 * the render channel on API 26+ and then builds an auto-cancelling notification that opens
 * MainActivity. Neither method reads enabled.
 */
package unnamed

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.mitefen.aifaceagingandchanger.MainActivity
import com.mitefen.aifaceagingandchanger.R
import kotlinx.coroutines.flow.MutableStateFlow

/** Posts the "render ready" / "render failed" notifications of renders finished in the background. */
class RenderNotifier(val context: Context) {
    /** The user's choice to get render notifications. */
    val enabled = MutableStateFlow(true)
    /**
     * Throws at construction if the service is unavailable.
     */
    private val manager = context.getSystemService(NotificationManager::class.java)!!

    fun canPost(): Boolean = manager.areNotificationsEnabled() &&
        (Build.VERSION.SDK_INT < 33 || context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)

    /** Posts one notification per job; tapping it opens the app on [resultRenderId] when there is one. */
    fun post(jobId: String, title: String, body: String, resultRenderId: String?) {
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            // Runs on every post; creating a channel with an existing id does not duplicate it.
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.getString(R.string.notification_channel_renders), NotificationManager.IMPORTANCE_DEFAULT)
            )
            Notification.Builder(context, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(context)
        }
        // A null resultRenderId still puts the extra, with a null value.
        val open = Intent(context, MainActivity::class.java).putExtra(EXTRA_RENDER_ID, resultRenderId)
        val notification = builder
            .setSmallIcon(android.R.drawable.stat_sys_download_done)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, jobId.hashCode(), open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .build()
        // The job id's hash is both the notification id and the PendingIntent request code, so
        // posting again for a job replaces its notification and updates the intent's extra. Two
        // ids with equal hashes share one slot.
        manager.notify(jobId.hashCode(), notification)
    }

    companion object {
        const val CHANNEL_ID = "render_results"
        const val EXTRA_RENDER_ID = "resultRenderId"
    }
}
