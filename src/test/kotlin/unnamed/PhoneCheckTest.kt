/*
 * Drives TypedWrapper.checkPhoneNumber against a fake NumberChecker that records every number it
 * is asked about and can be set to throw. Each test can then check both the result and whether a
 * lookup happened at all.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The phone check keeps the last ten digits and asks whether that number is registered. */
class PhoneCheckTest {
    /**
     * The checker answers true for the ten-digit numbers in registered. A non-null failure is
     * thrown on every lookup, after the number has been recorded.
     */
    private class Checker(private val registered: Set<String>, private val failure: LookupException? = null) : NumberChecker {
        val asked = ArrayList<String>()

        override suspend fun isRegistered(number: String): Boolean {
            asked.add(number)
            failure?.let { throw it }
            return number in registered
        }
    }

    @Test
    fun countryCodeAndSeparatorsAreDropped() = runBlocking {
        val checker = Checker(setOf("9876543210"))
        // Worked case: "+91 98765-43210" holds twelve digits, and the expected OtpSent carries
        // only the last ten, "9876543210".
        assertEquals(OtpSent("9876543210"), TypedWrapper(checker).checkPhoneNumber("+91 98765-43210"))
        assertEquals(NotRegistered, TypedWrapper(checker).checkPhoneNumber("9000000000"))
    }

    @Test
    fun tooFewDigitsAreRejectedWithoutALookup() = runBlocking {
        val checker = Checker(setOf("9876543210"))
        assertEquals(InvalidPhone, TypedWrapper(checker).checkPhoneNumber("98765 4321"))
        assertEquals(emptyList<String>(), checker.asked)
    }

    @Test
    fun aFailedLookupWithoutMessageGivesAnEmptyMessage() = runBlocking {
        val checker = Checker(emptySet(), LookupException(null))
        assertEquals(OtpRequestFailed(""), TypedWrapper(checker).checkPhoneNumber("9876543210"))
    }
}
