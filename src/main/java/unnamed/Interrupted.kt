package unnamed

/** A long press that another pointer event type (a deep press) interrupted. */
object Interrupted : HolderVariant()
