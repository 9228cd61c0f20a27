package unnamed

/** A dialog the studio screen is to show once. */
data class PendingDialog(val title: String, val message: String)
