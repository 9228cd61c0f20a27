package unnamed

/** A finished render that can be shared: its image file and its feature. */
interface ShareableResult {
    val filePath: String
    val feature: String
}
