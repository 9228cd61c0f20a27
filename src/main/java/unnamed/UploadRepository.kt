package unnamed

/** Uploads photos: a presigned URL from the backend, then a PUT of the bytes to it. */
class UploadRepository(val apiClient: ProtectedApiClient, val httpClient: JsonHttpClient) {
    /** TaskCoroutine's upload body: presign through SuspendBlockRunner (kind 18), then the PUT. */
    @Suppress("UNCHECKED_CAST")
    suspend fun upload(bytes: ByteArray, purpose: UploadType, fileName: String): Outcome<UploadResult> =
        TaskCoroutine(bytes, purpose, fileName, this, 2).invoke(null) as Outcome<UploadResult>
}
