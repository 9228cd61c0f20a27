package unnamed

/** The interaction source that presses, releases and cancels are emitted to, under the name the press code casts to. */
typealias InteractionSinkImpl = InteractionSourceImpl
