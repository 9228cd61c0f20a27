package unnamed

import android.view.textclassifier.TextClassification

/** The last classification made: of which text and range. */
class ClassificationSnapshot(val text: CharSequence, val range: Long, val classification: TextClassification)
