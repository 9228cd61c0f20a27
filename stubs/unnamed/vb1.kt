package unnamed

/** kotlinx's FlowCollector, as the decompiled code names it. */
typealias vb1 = kotlinx.coroutines.flow.FlowCollector<Any?>
