package unnamed

/** What a non-fatal report records: the error's type in the message, the error's stack. */
class NonFatalException(message: String) : Exception(message)
