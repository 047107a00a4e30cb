package unnamed

/** A student, library or number that was looked up could not be found or read. */
class LookupException(message: String?) : Exception(message)
