package unnamed

/** The body of `/v1/storage/s3/presigned-url`. */
data class PresignRequest(val purpose: UploadType, val fileName: String)
