package unnamed

/** Where a photo goes in a feature: the source, the partner of "couple", or a "play" reference. */
sealed interface PhotoSlot

object SourcePhotoSlot : PhotoSlot

object PartnerPhotoSlot : PhotoSlot

data class ReferencePhotoSlot(val index: Int) : PhotoSlot
