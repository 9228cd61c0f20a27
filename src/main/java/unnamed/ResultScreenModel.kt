package unnamed

/** The result screen as the share body sees it: its sharer, its analytics and its message line. */
interface ResultScreenModel {
    val imageSharer: GalleryExporter
    val analytics: EventLogger
    val messages: Messages

    fun interface Messages {
        fun showMessage(message: String, actionLabel: String?)
    }
}
