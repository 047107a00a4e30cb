package unnamed

/** Checks a new password against the rule shown by R.string.password_help: at least 8 characters. */
class PasswordValidator {
    fun validate(password: String): Boolean = password.length >= PasswordRules.MIN_LENGTH
}

/** The password rule the sign-up, reset and change-password forms share. */
object PasswordRules {
    const val MIN_LENGTH = 8

    @JvmField
    val validator = PasswordValidator()
}
