package unnamed

import com.quabenia.educationlibrary.data.remote.dto.BannerListDto
import com.quabenia.educationlibrary.data.remote.dto.CreateTicketDto
import com.quabenia.educationlibrary.data.remote.dto.DownloadGrantDto
import com.quabenia.educationlibrary.data.remote.dto.JoinCodeDto
import com.quabenia.educationlibrary.data.remote.dto.LibraryResultDto
import com.quabenia.educationlibrary.data.remote.dto.MeConfigDto
import com.quabenia.educationlibrary.data.remote.dto.TicketDto
import com.quabenia.educationlibrary.data.remote.dto.TicketListDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Banners, the signed-in student's feature flags, support tickets, download grants and joining a
 * library by its code.
 */
interface ConfigRepository {
    @GET("banners")
    suspend fun getBanners(): BannerListDto

    @GET("me/config")
    suspend fun fetchConfig(): MeConfigDto

    @POST("accounts/{accountId}/tickets")
    suspend fun submitTicket(@Path("accountId") accountId: String, @Body createTicketDto: CreateTicketDto): TicketDto

    /**
     * A ticket without a session, for example from the blocked-account screen.
     */
    @Headers("X-No-Auth: true")
    @POST("tickets")
    suspend fun submitAnonymousTicket(@Body createTicketDto: CreateTicketDto): TicketDto

    @GET("tickets/{id}")
    suspend fun getTicket(@Path("id") id: String): TicketDto

    @GET("tickets")
    suspend fun getTickets(): TicketListDto

    /**
     * A short-lived URL for saving one video or PDF of a course; kind is VIDEO or PDF.
     */
    @POST("courses/{courseId}/downloads/{contentId}")
    suspend fun downloadGrant(
        @Path("courseId") courseId: String,
        @Path("contentId") contentId: String,
        @Query("kind") kind: String,
    ): DownloadGrantDto

    @POST("libraries/join")
    suspend fun joinByCode(@Body joinCodeDto: JoinCodeDto): LibraryResultDto
}
