/*
 * Retrofit endpoints as suspending calls. Each function makes one HTTP request against the
 * client's base URL and returns the decoded body, throwing when the call fails.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.EventsAcceptedDto
import com.quabenia.educationlibrary.data.remote.dto.HomeDto
import com.quabenia.educationlibrary.data.remote.dto.LearningEventsDto
import com.quabenia.educationlibrary.data.remote.dto.ProgressDto
import com.quabenia.educationlibrary.data.remote.dto.ScoreCardDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Home groups, the learning-event upload, the student's progress and score cards.
 */
interface ConfigSource {
    @GET("home")
    suspend fun getHome(): HomeDto

    /**
     * The batch goes as the request body; the reply reports what the server accepted.
     */
    @POST("events")
    suspend fun sendEvents(@Body learningEventsDto: LearningEventsDto): EventsAcceptedDto

    /**
     * Loads the score cards again.
     */
    @GET("me/score-cards")
    suspend fun reload(): ScoreCardDto

    /**
     * A plain GET with no parameters; the server works out the student from the request.
     */
    @GET("me/progress")
    suspend fun getProgress(): ProgressDto
}
