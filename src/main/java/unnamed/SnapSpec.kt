package unnamed

/** The animation that carries a snap to its position: a steady move over durationMillis. */
data class SnapSpec(@JvmField val durationMillis: Int)
