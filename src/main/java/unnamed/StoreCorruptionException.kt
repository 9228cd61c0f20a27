package unnamed

import java.io.IOException

/** A store's data could not be read. */
class StoreCorruptionException(message: String, cause: Throwable? = null) : IOException(message, cause)
