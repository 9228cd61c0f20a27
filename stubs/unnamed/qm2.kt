package unnamed

/** Stand-in for the GMA SDK's ad error: its message (nothing here reads its code or the SDK's error domain). */
class qm2(code: Int, message: String, domain: String) : Exception(message)
