package unnamed

import android.view.textclassifier.TextClassifier

/**
 * Suspend block that classifies [text] with the [TextClassifier] it receives, passing [timeoutMs].
 */
internal fun classifyWithin(
    helper: TextClassifierHelper,
    text: CharSequence,
    timeoutMs: Long
): suspend (TextClassifier) -> Unit = { classifier ->
    helper.classifyText(text, timeoutMs, classifier)
}
