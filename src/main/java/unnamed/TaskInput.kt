package unnamed

/** The input of a [ScopeTask]. */
interface TaskInput
