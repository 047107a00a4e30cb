/*
 * Declares Retrofit endpoints, whose paths are relative to the client's base URL. Each suspend
 * function makes one HTTP call and returns the decoded body, or throws if the call fails. A
 * {placeholder} in a path takes the matching @Path argument.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.JoinLibraryDto
import com.quabenia.educationlibrary.data.remote.dto.JoinedLibraryDto
import com.quabenia.educationlibrary.data.remote.dto.PlanStartDto
import com.quabenia.educationlibrary.data.remote.dto.PlansDto
import com.quabenia.educationlibrary.data.remote.dto.PresenceDto
import com.quabenia.educationlibrary.data.remote.dto.StartPlanDto
import com.quabenia.educationlibrary.data.remote.dto.UserDto
import kotlinx.serialization.json.JsonObject
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The student's live presence ("studying now"), study plans, library and league settings.
 */
interface StudentApi {
    /**
     * PUT sends the full presence body, and clearPresence below removes it with DELETE on the same
     * path.
     */
    @PUT("me/presence")
    suspend fun sendPresence(@Body presenceDto: PresenceDto)

    @DELETE("me/presence")
    suspend fun clearPresence()

    @GET("me/plans")
    suspend fun getPlans(): PlansDto

    /**
     * Example: startPlan("c1", dto) posts dto to me/plans/c1.
     */
    @POST("me/plans/{courseId}")
    suspend fun startPlan(@Path("courseId") courseId: String, @Body startPlanDto: StartPlanDto): PlanStartDto

    @GET("libraries/{id}")
    suspend fun getLibraryById(@Path("id") id: String): JoinedLibraryDto

    @POST("me/library")
    suspend fun joinLibrary(@Body joinLibraryDto: JoinLibraryDto): JoinedLibraryDto

    /**
     * Turns the guard on the student's library membership on or off.
     */
    @PUT("me/library/guard")
    suspend fun updateLibrary(@Body needsGuard: Boolean)

    @GET("me")
    suspend fun getMe(): UserDto

    /**
     * The body is a raw JsonObject, so only the keys the caller puts into it are sent.
     */
    @PATCH("me")
    suspend fun updateSettings(@Body settings: JsonObject)
}
