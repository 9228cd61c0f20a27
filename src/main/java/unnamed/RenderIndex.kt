package unnamed

/** The render cache's parsed index: its readable entries, and whether unreadable ones were dropped. */
class RenderIndex(@JvmField val entries: List<RenderEntry>, @JvmField val dropped: Boolean)
