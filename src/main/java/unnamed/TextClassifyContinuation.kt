package unnamed

import android.view.textclassifier.TextClassifier

/**
 * Suspend block that classifies the packed [range] of [text] with the [TextClassifier] it receives.
 */
internal fun classifyWithin(
    helper: TextClassifierHelper,
    text: CharSequence,
    range: Long
): suspend (TextClassifier) -> Unit = { classifier ->
    helper.classifyText(text, range, classifier)
}
