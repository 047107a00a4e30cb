package unnamed

/** The sign-up form; only village and libraryCode may be left out. */
data class SignupInput(
    val name: String,
    val email: String,
    val phone: String,
    val password: String,
    val pincode: String,
    val village: String?,
    val libraryCode: String?,
)
