package unnamed

/** Leaves the result and goes back to editing [feature]'s options, then calls [onDone]. */
class KeepEditingAction(
    private val viewModel: GalleryViewModel,
    private val feature: String?,
    private val onDone: () -> Unit,
) {
    fun invoke() {
        viewModel.store.updateState { it.copy(result = null, featureKey = feature ?: it.featureKey) }
        onDone()
    }
}
