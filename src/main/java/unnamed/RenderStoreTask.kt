package unnamed

import java.io.File
import java.util.UUID

/**
 * Stores one render in the cache (run on the cache's dispatcher): the after bytes and a copy of the
 * before file are written atomically, then the entry joins the index, which is trimmed and rewritten.
 * The entry's id is the name-based UUID of the job id, so a job always maps to the same entry.
 */
class RenderStoreTask(
    private val cache: RenderCache,
    private val jobId: String,
    private val afterBytes: ByteArray,
    private val beforeFile: File?,
    private val featureKey: String,
    private val label: String,
    private val createdAtMillis: Long,
    private val sourceResultUrl: String?,
    @Suppress("UNUSED_PARAMETER") completion: CoroutineContinuation?,
) : TwoArgFunction {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): RenderEntry = synchronized(cache.lock) {
        cache.loadIndex()
        val id = UUID.nameUUIDFromBytes(jobId.toByteArray(Charsets.UTF_8)).toString()
        val after = File(cache.cacheDir, "$id-after.jpg")
        RenderCache.writeBytes(after, afterBytes)
        val before = File(cache.cacheDir, "$id-before.jpg")
        val keptBefore = if (beforeFile != null && beforeFile.isFile) {
            if (beforeFile.canonicalPath != before.canonicalPath) RenderCache.copyFile(beforeFile, before)
            before
        } else {
            before.delete()
            null
        }
        val entry = RenderEntry(id, featureKey, label, createdAtMillis, keptBefore, after, sourceResultUrl)
        val trimmed = cache.trimEntries(id, (cache.entries as List<RenderEntry>).filter { it.id != id } + entry)
        cache.entries = trimmed.first as List<RenderEntry>
        (trimmed.second as List<RenderEntry>).forEach(RenderCache::deleteEntry)
        cache.writeIndex(cache.entries)
        cache.pruneFiles()
        entry
    }
}

/** Stores a render: [RenderCache.storeRender] under the names its callers use. */
suspend fun RenderCache.save(
    jobId: String,
    featureKey: String,
    newStyleLabel: String,
    timestampMillis: Long,
    beforeSource: File?,
    afterPng: ByteArray,
    remoteUrl: String?,
): RenderEntry = storeRender(jobId, featureKey, newStyleLabel, timestampMillis, beforeSource, afterPng, remoteUrl) as RenderEntry
