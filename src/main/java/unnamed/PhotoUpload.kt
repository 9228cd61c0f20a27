package unnamed

/** A photo being prepared for a slot, and how far it is. */
data class PhotoUpload(val slot: PhotoSlot, val stage: UploadStage)

enum class UploadStage { Compressing, Uploading, SafetyCheck }
