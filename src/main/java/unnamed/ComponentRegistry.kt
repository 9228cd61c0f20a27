package unnamed

/** A registry of components. */
interface ComponentRegistry
