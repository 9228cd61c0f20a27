package unnamed

import android.app.Activity

/** Whether an activity can still host a full-screen ad. */
object ActivityChecks {
    @JvmStatic fun isUsable(activity: Activity): Boolean = !activity.isFinishing && !activity.isDestroyed
}

fun Activity.isUsable(): Boolean = ActivityChecks.isUsable(this)

fun Activity.isForegroundUsable(): Boolean = isUsable() && !isChangingConfigurations
