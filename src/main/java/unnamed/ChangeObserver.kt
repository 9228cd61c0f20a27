package unnamed

/** Observes changes to ranges of a list. */
interface ChangeObserver
