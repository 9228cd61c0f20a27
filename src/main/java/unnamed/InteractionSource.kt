package unnamed

/** A source of user interactions (press, focus, hover...). */
interface InteractionSource
