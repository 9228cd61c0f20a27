package unnamed

/** The recovery state of one signed call: each recovery step runs at most once. */
class RetryState(val authenticated: Boolean) {
    var attempts = 0
    var resigned = false
    var sessionReset = false
    var sessionRenewed = false
    var clockResynced = false

    /** The call has attempts left. */
    val canRetry: Boolean get() = attempts <= 3
}
