package unnamed

/** An error whose message is shown to the user as is. */
class UserFacingException(message: String) : Exception(message)
