package unnamed

/** Checks a typed phone number: a ten-digit local number ([PhoneFormats.LOCAL_NUMBER]). */
class PhoneValidator {
    fun isValid(text: String): Boolean = PhoneFormats.LOCAL_NUMBER.matches(text)
}

/** The input checks the sign-in forms share. */
object Validators {
    @JvmField
    val phoneValidator = PhoneValidator()
}
