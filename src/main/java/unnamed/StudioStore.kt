package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Holds the studio state; every change goes through [state]. */
class StudioStore {
    val state = MutableStateFlow(StudioState())
    val stateFlow get() = state

    fun currentState(): StudioState = state.value

    fun updateState(transform: (StudioState) -> StudioState) = state.update(transform)

    /** Shows [message] on the screen; [action] is an optional retry the screen may offer (none yet). */
    fun showError(message: String, action: Any?) = state.update { it.copy(errorMessage = message) }

    fun selectFeature(featureKey: String) = state.update {
        it.copy(featureKey = featureKey, feature = FeatureRegistry.featureFor(featureKey))
    }

    /** Replaces the options of [featureKey] with [transform] of them, when there are any. */
    @Suppress("UNCHECKED_CAST")
    fun updateEntry(featureKey: String, transform: (Param) -> Param) =
        state.update(SwitchLambda(14, featureKey, transform) as (StudioState) -> StudioState)

    private val main = Handler(Looper.getMainLooper())
    private val scheduled = HashMap<String, () -> Unit>()

    /** Runs [action] on the main thread after the current work; a newer action under [key] replaces one not yet run. */
    fun schedule(key: String, action: () -> Unit) {
        synchronized(scheduled) { scheduled[key] = action }
        main.post { synchronized(scheduled) { scheduled.remove(key) }?.invoke() }
    }
}
