package unnamed

/** An observable mutable value: the state a composable reads and writes. */
interface Repository : ValueHolder
