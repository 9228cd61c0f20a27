package unnamed

/** The input handed to a [TimedBlock]. */
interface TimedInput
