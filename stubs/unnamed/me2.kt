// androidx.lifecycle's Event.downFrom (lifecycle 2.3; the lifecycle here is 2.1) under its obfuscated name.
@file:Suppress("ClassName")

package unnamed

import androidx.lifecycle.Lifecycle

object me2 {
    @JvmStatic
    fun a(state: Lifecycle.State): Lifecycle.Event? = when (state) {
        Lifecycle.State.CREATED -> Lifecycle.Event.ON_DESTROY
        Lifecycle.State.STARTED -> Lifecycle.Event.ON_STOP
        Lifecycle.State.RESUMED -> Lifecycle.Event.ON_PAUSE
        else -> null
    }
}
