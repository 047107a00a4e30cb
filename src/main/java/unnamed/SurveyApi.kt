/*
 * Declares Retrofit endpoints. getSurveyStatus reads the status, submitSurvey posts the answers,
 * and claimFreeMonth posts with no body.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.FreeMonthDto
import com.quabenia.educationlibrary.data.remote.dto.SubmitSurveyDto
import com.quabenia.educationlibrary.data.remote.dto.SurveyStatusDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The onboarding survey and the free month it unlocks.
 */
interface SurveyApi {
    @GET("survey")
    suspend fun getSurveyStatus(): SurveyStatusDto

    /**
     * Returns the updated status, so no second GET is needed.
     */
    @POST("survey")
    suspend fun submitSurvey(@Body submitSurveyDto: SubmitSurveyDto): SurveyStatusDto

    @POST("free-month/claim")
    suspend fun claimFreeMonth(): FreeMonthDto
}
