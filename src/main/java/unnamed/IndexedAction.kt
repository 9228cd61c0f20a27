package unnamed

/** Kind 8: starts "play" with the picked source photo as its first reference photo. */
class IndexedAction(kind: Int, private val viewModel: GalleryViewModel, private val source: SourcePhoto) : () -> Unit {
    override fun invoke() {
        viewModel.store.updateEntry("play") { options ->
            if (options is ValueParam && options.references.isEmpty()) {
                ValueParam.copy(options, null, null, listOf(PlayReference(ReferencePhotoSlot(0), source)), 3)
            } else {
                options
            }
        }
    }
}
