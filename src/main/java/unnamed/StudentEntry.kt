package unnamed

import kotlinx.serialization.Serializable

/** One student of data/users.json; the pin serves as the sign-in code. */
@Serializable
data class StudentEntry(
    val id: String,
    val name: String,
    val phone: String,
    val pin: String,
    val libraryId: String,
)
