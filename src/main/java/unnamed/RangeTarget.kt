package unnamed

/** A list whose ranges change. */
interface RangeTarget
