package unnamed

/** What the submit-file flow submits for: the feature key. */
data class UploadSettings(val id: String)
