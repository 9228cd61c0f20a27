package unnamed

/** The priority of a mutation of shared state. */
enum class Priority { Default }
