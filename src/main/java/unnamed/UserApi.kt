package unnamed

import com.quabenia.educationlibrary.data.remote.dto.FeedPageDto
import com.quabenia.educationlibrary.data.remote.dto.HomeDto
import com.quabenia.educationlibrary.data.remote.dto.LeagueDto
import com.quabenia.educationlibrary.data.remote.dto.MediaLinkDto
import com.quabenia.educationlibrary.data.remote.dto.RemoteCourseDto
import com.quabenia.educationlibrary.data.remote.dto.SubscriptionsDto
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The catalogue as the signed-in student sees it (locked flags per item), stream links, the
 * student's subscriptions and the weekly league.
 */
interface UserApi {
    @GET("courses")
    suspend fun getCourses(): List<RemoteCourseDto>

    @GET("home")
    suspend fun getHome(): HomeDto

    @GET("courses/{id}")
    suspend fun getCourse(@Path("id") id: String): RemoteCourseDto

    @GET("media/video/{kind}/{id}")
    suspend fun getVideoLink(@Path("kind") kind: String, @Path("id") id: String): MediaLinkDto

    @GET("media/pdf/{kind}/{id}")
    suspend fun getCoursePdfLink(@Path("kind") kind: String, @Path("id") id: String): MediaLinkDto

    @GET("me/subscriptions")
    suspend fun fetchSubscriptions(): SubscriptionsDto

    @GET("league")
    suspend fun fetchStandings(): LeagueDto

    @GET("league/feed")
    suspend fun getFeed(): FeedPageDto
}

/** The course cache names the same Retrofit interface CourseApi. */
typealias CourseApi = UserApi
