package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** kotlinx.coroutines' FlowCollector, as the files name it without a type argument. */
typealias FlowCollector2 = FlowCollector<Any?>
