/*
 * Screen model that turns cached records into catalog items with a badge, switches the selected
 * feature in the store's state flow and logs analytics events. It also keeps the crash log's
 * active-feature key in step. The flags playTracked and keepEditingSent make their events fire at
 * most once per instance. The init block pushes the store's current feature key to the crash log
 * at construction.
 */
package unnamed

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class GalleryViewModel(
    @JvmField val store: StudioStore,
    val renderController: InterstitialController,
    val playback: AppConfig,
    val renderCache: RenderCache,
    @JvmField val appConfig: AppConfig,
    @JvmField val exporter: GalleryExporter,
    val configFetcher: ConfigFetcher,
    val photos: GalleryRepository,
    @JvmField val viewModelScope: ManagedResource,
    val errorLog: ErrorLog,
    override val analytics: EventLogger,
    val adsController: MiteFenAdOrchestrator,
    val purchases: SubscriptionManager
) : ResultScreenModel {

    override val imageSharer get() = exporter

    /**
     * Every message and its action are forwarded to store.showError.
     */
    override val messages = ResultScreenModel.Messages { message, action -> store.showError(message, action) }

    var playTracked = false

    /**
     * This is the last feature written to the crash log, and setActiveFeature compares against it
     * to skip repeated writes.
     */
    var currentFeature: String? = null

    var pendingFlag = false

    var keepEditingSent = false

    var cachedActivityRef: WeakReference<*>? = null

    val mutableState = MutableStateFlow<Any?>(null)

    val state = mutableState.asStateFlow()

    @JvmField val requestIds = AtomicLong(0L)

    @JvmField val activeJobs = ConcurrentHashMap<Any, Any>()

    init {
        setActiveFeature(store.currentState().featureKey)
    }

    suspend fun loadCatalogItem(query: String): CatalogItem? {
        // A blank or whitespace-only query becomes null, so the method returns null without
        // touching the cache.
        val normalized = query.trim().takeIf { it.length > 0 }
        val record = if (normalized == null) {
            null
        } else {
            // The load runs on the cache's own dispatcher.
            withContext(renderCache.dispatcher) { renderCache.load(normalized) }
        }
        if (record == null) {
            return null
        }

        val featureKey = record.featureKey
        val info = FeatureRegistry.BY_KEY[featureKey]
        val flagged = info != null && info.flagged
        // This is the text after the " · " separator, trimmed, or empty when there is no
        // separator; "Aged · 60 years" gives "60 years".
        val label = record.label.substringAfter(" \u00b7 ", "").trim()
        // The badge stays "AFTER" for an empty label or any other feature. "future" keeps the
        // first word plus " YRS" ("60 YRS"). "young" and "decade" upper-case the label ("80s"
        // becomes "80S").
        var badge = "AFTER"
        if (label.length != 0) {
            when (featureKey) {
                "future" -> badge = label.substringBefore(' ') + " YRS"
                "young", "decade" -> badge = label.uppercase(Locale.US)
            }
        }
        return CatalogItem(
            record.id,
            record.featureKey,
            record.label,
            record.beforeFile?.absolutePath,
            record.afterFile.absolutePath,
            record.createdAtMillis,
            record.sourceResultUrl,
            flagged,
            badge,
            false
        )
    }

    /** The editor's coin cost preview: the feature and the chosen option's own price (null: the feature's price). */
    fun applyCost(feature: String, cost: Int?) {
        // The state holds a Pair of the feature and the cost.
        mutableState.value = feature to cost
    }

    fun trackItemSelect(feature: String?, itemOrder: Int?) {
        // The event is logged only when an order was given and the feature is the one currently in
        // the store.
        if (itemOrder == null || store.currentState().featureKey != feature) return
        val params = mapOf(
            Pair("feature", feature),
            Pair("item_order", itemOrder)
        )
        analytics.log("catalog_item_select", params)
    }

    fun setActiveFeature(feature: String?) {
        if (feature == currentFeature) return
        currentFeature = feature
        errorLog.setKey(CrashKey.ActiveFeature, feature)
    }

    /**
     * Returns true only for a registered feature while the catalog screen is showing. Otherwise it
     * returns false and changes nothing.
     */
    fun selectFeature(feature: String?): Boolean {
        if (feature != null && FeatureRegistry.BY_KEY[feature] != null) {
            if (store.currentState().screen !is CatalogScreen) {
                return false
            }
            store.onFeatureSelected(feature)
            val flow = store.stateFlow
            // The compare-and-set loop retries on the latest state until the update lands, so a
            // concurrent write is not overwritten.
            do {
                val current = flow.value
                val mode = FeatureRegistry.definition(feature).feature
            } while (!flow.compareAndSet(current, current.copy(feature = mode, featureKey = feature)))
            setActiveFeature(feature)
            // The first "play" selection that has a source photo schedules the play action once.
            // Without a photo the flag stays false, so a later selection can still schedule it.
            if (feature == "play" && !playTracked) {
                val source = store.currentState().sourcePhoto
                if (source != null) {
                    playTracked = true
                    store.schedule("play", IndexedAction(8, this, source))
                }
            }
            return true
        }
        return false
    }

    companion object {
        @JvmStatic
        fun trackKeepEditing(viewModel: GalleryViewModel) {
            val callback = IndexedCallback(1)
            val state = viewModel.store.currentState()
            // The event fires only on the editor screen and only once per view model.
            if (state.screen !is EditorScreen || viewModel.keepEditingSent) return
            viewModel.keepEditingSent = true
            // The result's feature key is preferred, falling back to the state's feature key.
            val feature = state.result?.featureKey ?: state.featureKey
            val params = Collections.singletonMap("feature", feature)
            viewModel.analytics.log("keep_editing", params)
            KeepEditingAction(viewModel, feature, callback).invoke()
        }

        @JvmStatic
        fun sourceLabel(photo: PhotoSlot): String {
            // The two fixed slots are matched by equality and the reference slot by type. Any
            // other slot throws NoWhenBranchMatchedException.
            if (photo == SourcePhotoSlot) return "primary"
            if (photo == PartnerPhotoSlot) return "partner"
            if (photo is ReferencePhotoSlot) return "reference"
            throw NoWhenBranchMatchedException()
        }
    }
}
