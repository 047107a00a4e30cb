package unnamed

/**
 * The signed-in student as the app keeps it; UserDto.toDomain and the local sign-in make it.
 */
data class User(
    val id: String,
    val name: String,
    val phone: String,
    val city: String?,
    val state: String?,
)
