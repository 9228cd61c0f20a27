package unnamed

/** How uploadPhoto ended: uploaded, rejected by the safety check, or failed (with the network error, if any). */
data class PhotoUploaded(val photo: SourcePhoto)

object PhotoRejected

data class PhotoUploadFailed(val error: NetworkError?)
