package unnamed

import android.content.Intent

/** Starts an intent, e.g. the share sheet, from the current activity. */
fun interface IntentLauncher {
    fun invoke(intent: Intent)
}
