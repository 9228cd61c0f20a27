package unnamed

/** A pending bring-into-view request: what to show, and who waits for it. */
class ViewRequest(@JvmField val currentBounds: () -> Bounds?, @JvmField val continuation: CancellableResumption)
