package unnamed

/** A render job's status on the backend; NotFound when the backend no longer knows the job. */
enum class Status {
    Queued, Processing, Completed, Failed, NotFound;

    fun isTerminal(): Boolean = this == Completed || this == Failed || this == NotFound

    fun isBackendFailure(): Boolean = this == Failed || this == NotFound
}
