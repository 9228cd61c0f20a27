package unnamed

// Function1 (network's ColorSpec, in Java kotlin.jvm.functions.Function1) as the fling code's Kotlin lines name it.
typealias ColorSpec = (Any?) -> Any?
typealias SettleCallback = (Any?) -> Any?

// A fling's receiver is the scroll scope it scrolls.
typealias FlingScope = OffsetScope
