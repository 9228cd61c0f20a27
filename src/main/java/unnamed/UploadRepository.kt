package unnamed

/** Uploads photos: a presigned URL from the backend, then a PUT of the bytes to it. */
class UploadRepository(val apiClient: ProtectedApiClient, val httpClient: JsonHttpClient)
