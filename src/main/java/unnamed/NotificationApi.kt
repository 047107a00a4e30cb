/*
 * A Retrofit interface where each suspend method issues one HTTP call relative to the service's
 * base URL. Except for sync, each returns the response body converted to the named DTO. Names in
 * braces are filled from the matching @Path arguments, and @Body arguments are sent as the request
 * body.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.AttemptResultDto
import com.quabenia.educationlibrary.data.remote.dto.AttemptStartedDto
import com.quabenia.educationlibrary.data.remote.dto.AttemptsPageDto
import com.quabenia.educationlibrary.data.remote.dto.NotificationPageDto
import com.quabenia.educationlibrary.data.remote.dto.RemoteCourseDto
import com.quabenia.educationlibrary.data.remote.dto.StartAttemptDto
import com.quabenia.educationlibrary.data.remote.dto.SubmitAttemptDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The notification inbox, and the course and assessment calls of the course screens.
 */
interface NotificationApi {
    /**
     * Fetches the inbox as a single page object.
     */
    @GET("notifications")
    suspend fun fetch(): NotificationPageDto

    /**
     * Marks every notification read.
     */
    @POST("notifications/read")
    suspend fun sync()

    /**
     * The id fills the path, e.g. id "c1" requests courses/c1.
     */
    @GET("courses/{id}")
    suspend fun getCourse(@Path("id") id: String): RemoteCourseDto

    @POST("assessments/{assessmentId}/attempts")
    suspend fun startAttempt(@Path("assessmentId") assessmentId: String, @Body startAttemptDto: StartAttemptDto): AttemptStartedDto

    /**
     * The answers go in the body and the attempt id in the path.
     */
    @POST("attempts/{attemptId}/submit")
    suspend fun submitAttempt(@Path("attemptId") attemptId: String, @Body submitAttemptDto: SubmitAttemptDto): AttemptResultDto

    @GET("me/attempts")
    suspend fun getAttempts(): AttemptsPageDto
}
