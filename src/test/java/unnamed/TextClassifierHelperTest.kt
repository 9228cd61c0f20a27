/*
 * Checks that TextClassifierHelper asks a TextClassifier once for a given text range and reuses
 * that result, and that reporting a classification adds its entry to a Reporter before the given
 * callback runs. The helper's scope uses Dispatchers.Unconfined, so its coroutines start on the
 * calling thread.
 */
package unnamed

import android.content.Intent
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import com.mitefen.aifaceagingandchanger.resetWorkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextClassifierHelperTest {
    @After
    fun tearDown() = resetWorkManager()

    @Test
    fun aClassificationIsMadeOnceForARangeAndReportedBeforeTheMenuCallback() = runBlocking {
        var requests = 0
        val classifier = object : TextClassifier {
            override fun classifyText(request: TextClassification.Request): TextClassification {
                requests++
                assertEquals(0 to 5, request.startIndex to request.endIndex)
                return TextClassification.Builder().setText("hello").setLabel("Open").setIntent(Intent()).build()
            }
        }
        val helper = TextClassifierHelper(CoroutineScope(Dispatchers.Unconfined), RuntimeEnvironment.getApplication(), object : SelectionSource {}, null)
        // Packs start 0 in the high 32 bits and end 5 in the low 32 bits, which covers "hello".
        val range = 0L shl 32 or 5L
        classifyWithin(helper, "hello world", range).invoke(classifier)
        // The same text and range were classified just before, so this call must not reach the
        // classifier again.
        helper.classifyText("hello world", range, classifier)
        assertEquals(1, requests)
        val reporter = Reporter()
        var seen = -2
        // The callback records how many entries the reporter holds when it runs; 1 shows the entry
        // was added first.
        helper.reportClassification(reporter, "hello world", range) { seen = reporter.entries.size }
        assertEquals(1, seen)
        assertEquals(-1, (reporter.entries[0] as ActionCallback).index)
    }
}
