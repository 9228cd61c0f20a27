package unnamed

/** Where a text selection comes from. */
interface SelectionSource
