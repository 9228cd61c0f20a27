package unnamed

/** An interaction that starts (focus, hover enter). */
interface InteractionEvent
