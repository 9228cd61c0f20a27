package unnamed

/** A step's failure kept as a value, so the flow can go on without its result. */
class ResultFailure(val exception: Throwable)
