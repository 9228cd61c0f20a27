package unnamed

/** A photo picked by the user: its local file, its uploaded https URL and its display name. */
data class SourcePhoto(val localPath: String, val url: String, val displayName: String)
