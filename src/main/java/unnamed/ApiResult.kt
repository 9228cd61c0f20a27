package unnamed

/** SuspendBlockRunner's name for a backend call's result. */
typealias ApiResult = Outcome<*>
