package unnamed

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** Holds the studio state; every change goes through [state]. [catalog] is the loaded config's feature catalogue, if any. */
class StudioStore(private val catalog: () -> FeatureSet?) {
    val state = MutableStateFlow(StudioState())
    val stateFlow get() = state

    fun currentState(): StudioState = state.value

    fun updateState(transform: (StudioState) -> StudioState) = state.update(transform)

    /** Shows [message] on the screen; [action] is an optional retry the screen may offer (none yet). */
    fun showError(message: String, action: Any?) = state.update { it.copy(errorMessage = message) }

    fun selectFeature(featureKey: String) = state.update {
        it.copy(featureKey = featureKey, feature = FeatureRegistry.featureFor(featureKey))
    }

    /** A chosen feature that has no options yet gets its starting options from the catalogue. */
    fun onFeatureSelected(featureKey: String) {
        val catalog = catalog() ?: return
        state.update {
            if (featureKey in it.options) it
            else startingOptions(featureKey, catalog)?.let { options -> it.copy(options = it.options + (featureKey to options)) } ?: it
        }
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

/** The options a feature starts with: the first age preset, else the option the catalogue marks as default (or its first). */
private fun startingOptions(featureKey: String, catalog: FeatureSet): Param? {
    fun <T> default(items: List<T>, isDefault: (T) -> Boolean): T? = items.firstOrNull(isDefault) ?: items.firstOrNull()
    return when (featureKey) {
        "future" -> (catalog.future.agePresets.firstOrNull() as Int?)?.let { YearsParam(it) }
        "timeline" -> default(catalog.timeline.options) { it.isDefault }?.let { NameParam(it.id) }
        // A hair style starts at full strength.
        "hair" -> default(catalog.hair.options) { it.isDefault }?.let { PercentParam(it.id, 100) }
        "young" -> default(catalog.young.stages) { it.isDefault }?.let { OptionParam(it.id) }
        "restore" -> default(catalog.restore.presets) { it.isDefault }?.let { LabelParam(it.id, false) }
        "gen" -> catalog.generations.stages.filterIsInstance<ConfigOption>()
            .let { stages -> GenerationsParam(stages.filter { it.isDefault }.ifEmpty { stages.take(1) }.map { it.id }) }
        "couple" -> default(catalog.couple.options) { it.isDefault }?.let { CoupleOption(it.id, null, "") }
        "family" -> default(catalog.family.options) { it.isDefault }?.let { IdListParam(it.id) }
        "decade" -> default(catalog.decade.eras) { it.isDefault }?.let { StyleParam(it.id) }
        "life" -> default(catalog.life.options) { it.isDefault }?.let { RefParam(it.id) }
        "career" -> TextParam(default(catalog.career.suggestions) { it.isDefault }?.label ?: "")
        "portrait" -> CountParam(default(catalog.portrait.ideas) { it.isDefault }?.label ?: "")
        "play" -> ValueParam("", default(catalog.play.ratioOptions) { it.isDefault }?.value ?: "original", emptyList())
        else -> null
    }
}
