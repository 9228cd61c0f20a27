/*
 * Caches the last TextClassifier result for one text and range, and uses it to add action entries
 * to a Reporter. classifyText skips the call when the cached snapshot matches, classifies outside
 * the mutex and stores the result under it. reportClassification reads the cache only if the mutex
 * is free at once. Requests use localePrefs' locales, or fall back to the first current platform
 * locale.
 */
package unnamed

import android.content.Context
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TextClassifierHelper(
    val scope: CoroutineScope,
    val context: Context,
    val waterfallSource: SelectionSource,
    val localePrefs: LocaleSet?,
) : TextActionSource {

    val mutex = Mutex()
    val state = MutableStateFlow<ClassificationSnapshot?>(null)
    var classifier: TextClassifier? = null
    val lock = Any()

    suspend fun classifyText(text: CharSequence, range: Long, textClassifier: TextClassifier) {
        mutex.withLock {
            val s = state.value
            // A match needs the same range and equal text. Returning inside withLock still
            // releases the mutex.
            if (s != null && TextSpan.sameRange(range, s.range) && text == s.text)
                return
        }
        val c = textClassifier.classifyText(TextClassification.Request.Builder(
            text, TextSpan.start(range), TextSpan.end(range),
        ).setDefaultLocales(locales).build())
        mutex.withLock { state.value = ClassificationSnapshot(text, range, c) }
    }

    fun reportClassification(reporter: Reporter, text: String, range: Long, addItems: (Reporter) -> Unit) {
        // Uses the cached classification only when the lock is free right now.
        val c = if (mutex.tryLock()) {
            state.value.run {
                if (this != null && TextSpan.sameRange(range, this.range) && text == this.text)
                    this.classification
                else null
            }.also { mutex.unlock() }
        } else null

        if (c == null) {
            addItems(reporter)
            return
        }

        when {
            // The first action goes before the caller's items at index 0. Without actions, an icon
            // or non-empty label plus an intent or click listener adds one entry with index -1.
            c.actions.isNotEmpty() ->
                reporter.entries.add(ActionCallback(lock, c, 0))

            (c.icon != null || c.label.isNullOrEmpty().not())
                    && (c.intent != null || c.onClickListener != null)
            ->
                reporter.entries.add(ActionCallback(lock, c, -1))
        }
        addItems(reporter)
        // Actions from index 1 onward go after the caller's items.
        c.actions.forEachIndexed { i, _ ->
            if (i > 0) reporter.entries.add(ActionCallback(lock, c, i))
        }
    }

    val locales: LocaleList
        get() =
            localePrefs?.items?.map { it.locale }?.toTypedArray()?.run { LocaleList(*this) }
                ?: LocaleList(PlatformLocales.delegate.current().items[0].locale)
}
