@file:Suppress("ClassName")

package unnamed

import androidx.lifecycle.Lifecycle

/** androidx.lifecycle's Event.downFrom (lifecycle 2.3), which the lifecycle here lacks. */
object me2 {
    @JvmStatic
    fun a(state: Lifecycle.State): Lifecycle.Event? = when (state) {
        Lifecycle.State.CREATED -> Lifecycle.Event.ON_DESTROY
        Lifecycle.State.STARTED -> Lifecycle.Event.ON_STOP
        Lifecycle.State.RESUMED -> Lifecycle.Event.ON_PAUSE
        else -> null
    }
}
