package unnamed

/** Tells whether a phone number belongs to a registered student. */
interface NumberChecker {
    /** Throws [LookupException] when the students cannot be looked up. */
    suspend fun isRegistered(number: String): Boolean
}
