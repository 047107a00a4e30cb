package unnamed

import com.quabenia.educationlibrary.data.remote.dto.TransactionsDto
import com.quabenia.educationlibrary.data.remote.dto.UserDto
import kotlinx.serialization.json.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

/**
 * The signed-in student's profile and payment history.
 */
interface LessonApi {
    @GET("me")
    suspend fun load(): UserDto

    /**
     * Changes only the fields present in [profile]; an explicit null clears one.
     */
    @PATCH("me")
    suspend fun updateProfile(@Body profile: JsonObject): UserDto

    @GET("me/transactions")
    suspend fun getTransactions(): TransactionsDto
}
