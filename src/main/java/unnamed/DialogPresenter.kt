package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

/** Shows one dialog at a time: the screen draws [current] (title and message) and clears it on dismissal. */
class DialogPresenter {
    @JvmField val current = MutableStateFlow<List<String>?>(null)

    companion object {
        /** Shows a dialog; [defaults] marks the arguments left at their defaults (none here changes what is shown). */
        @JvmStatic
        fun show(presenter: DialogPresenter, title: String, message: String, cont: Continuation<*>, defaults: Int): Any? =
            callSuspend(cont) { presenter.current.emit(listOf(title, message)) }
    }
}
