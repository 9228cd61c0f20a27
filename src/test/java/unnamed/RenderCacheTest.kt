/*
 * Tests RenderCache under Robolectric: saving before and after images, keeping only the three
 * newest entries, and repairing index.json on load. Entry ids are name-based UUIDs of the job id,
 * which idOf reproduces. The second test writes the renders directory by hand, then checks which
 * files and index rows remain after a load.
 */
package unnamed

import com.mitefen.aifaceagingandchanger.resetWorkManager
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RenderCacheTest {
    private val context = RuntimeEnvironment.getApplication()
    private val png = byteArrayOf(0x89.toByte(), 0x50, 0x4e, 0x47, 1, 2, 3)

    @After
    fun tearDown() = resetWorkManager()

    /**
     * A version 3 UUID of the job id bytes, so the same job id always gives the same entry id.
     */
    private fun idOf(jobId: String) = UUID.nameUUIDFromBytes(jobId.toByteArray()).toString()

    @Test
    fun storesBeforeAndAfterAndKeepsTheThreeNewest() = runBlocking {
        val cache = context.appGraph().renderCache
        val before = File(context.cacheDir, "source.jpg").apply { writeBytes(byteArrayOf(1, 2)) }
        val now = System.currentTimeMillis()
        // Timestamps now+1 through now+4 make job4 the newest. Only job4 is saved with a before
        // file.
        for (i in 1..4) cache.save("job$i", "future", "Future · $i years", now + i, if (i == 4) before else null, png, "https://x/$i")

        val newest = cache.load(idOf("job4"))!!
        assertArrayEquals(png, newest.afterFile.readBytes())
        assertArrayEquals(byteArrayOf(1, 2), newest.beforeFile!!.readBytes())
        assertEquals("Future · 4 years", newest.label)
        // job1, the oldest of the four, is evicted together with its files.
        assertNull(cache.load(idOf("job1")))
        assertFalse(File(cache.cacheDir, idOf("job1") + "-after.jpg").exists())
        // A fresh RenderCache reading the index from disk also sees three entries, so the eviction
        // was written out.
        assertEquals(3, RenderCache(context, context.appGraph().logger).apply { loadIndex() }.entries.size)
        // No .tmp files remain once the saves have finished.
        assertTrue(cache.cacheDir.listFiles()!!.none { it.name.endsWith(".tmp") })
    }

    @Test
    fun loadingRepairsTheIndexAndDropsExpiredUnknownAndOrphanFiles() {
        val dir = File(context.cacheDir, "renders").apply { mkdirs() }
        val now = System.currentTimeMillis()
        for (name in listOf("fresh", "old", "odd", "orphan")) File(dir, "$name-after.jpg").writeBytes(png)
        // The index holds a duplicate row, a row 25 hours old, a row with an unknown feature key
        // and a row missing fields. Only one fresh row should survive, and image files without a
        // kept row are deleted.
        File(dir, "index.json").writeText(
            """[{"id":"fresh","featureKey":"hair","createdAtMs":$now},
                {"id":"fresh","featureKey":"hair","createdAtMs":$now},
                {"id":"old","featureKey":"hair","createdAtMs":${now - 25 * 3_600_000L}},
                {"id":"odd","featureKey":"nope","createdAtMs":$now},
                {"id":"bad"}]"""
        )
        val cache = RenderCache(context, context.appGraph().logger)

        assertEquals("fresh", cache.load("fresh")!!.id)
        assertEquals(listOf("fresh-after.jpg", "index.json"), dir.list()!!.sorted())
        assertEquals(1, com.google.gson.JsonParser.parseString(File(dir, "index.json").readText()).asJsonArray.size())

        // An index that is an object instead of an array is rejected as a whole, and the load
        // empties the directory.
        File(dir, "index.json").writeText("{}")
        assertNull(RenderCache(context, context.appGraph().logger).load("fresh"))
        assertEquals(emptyList<String>(), dir.list()!!.toList())
    }
}
