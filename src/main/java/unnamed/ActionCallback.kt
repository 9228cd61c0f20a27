package unnamed

import android.view.textclassifier.TextClassification

/** A text-menu entry for a classification: action index, or -1 for the classification's own label and intent. */
class ActionCallback(@JvmField val lock: Any, @JvmField val classification: TextClassification, @JvmField val index: Int)
