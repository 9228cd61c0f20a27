package unnamed

/** An interaction that ends an earlier one. */
interface InteractionUpdate
