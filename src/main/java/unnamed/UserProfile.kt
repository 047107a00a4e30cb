package unnamed

/** The profile form: the four editable fields, then city, state and phone as the server has them. */
data class UserProfile(
    val name: String,
    val email: String,
    val pincode: String,
    val village: String,
    val city: String?,
    val state: String?,
    val phone: String,
)
