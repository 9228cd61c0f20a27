package unnamed

/** A reference photo slot of "play" and the photo uploaded for it, if any. */
data class PlayReference(val slot: ReferencePhotoSlot, val photo: SourcePhoto?)
