package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the "pro" paywall is on screen. */
class PaywallController {
    @JvmField val visible = MutableStateFlow(false)

    fun setVisible(visible: Boolean, cont: Continuation<*>): Any? = callSuspend(cont) { this.visible.emit(visible) }
}
