package unnamed

/** A long press that was consumed elsewhere or left the bounds. */
object Cancelled : HolderVariant()
