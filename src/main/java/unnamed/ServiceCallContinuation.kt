/*
 * Thin suspend wrappers that each make one remote call through a repository's service or API
 * object and return the result untyped as Any?. Each takes the repository and the request data,
 * builds a request body where one is needed, and awaits the call. None of them catch errors, so
 * failures reach the caller as thrown.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.DeviceVerifyDto
import com.quabenia.educationlibrary.data.remote.dto.JoinCodeDto
import com.quabenia.educationlibrary.data.remote.dto.JoinLibraryDto
import com.quabenia.educationlibrary.data.remote.dto.LearningEventDto
import com.quabenia.educationlibrary.data.remote.dto.LearningEventsDto
import com.quabenia.educationlibrary.data.remote.dto.LoginDto
import com.quabenia.educationlibrary.data.remote.dto.SignupStartDto
import com.quabenia.educationlibrary.data.remote.dto.SubmitSurveyDto
import kotlinx.serialization.json.JsonObject

/**
 * Feeds the value held by result to block and returns whatever block returns.
 */
suspend fun runReadResultBlock(block: suspend (Any?) -> Any?, result: ReadResult): Any? =
    block(result.value)

suspend fun loginCall(authRepository: AuthRepository, dto: LoginDto): Any? =
    authRepository.authService.login(dto)

suspend fun signUpCall(authRepository: AuthRepository, dto: SignupStartDto): Any? =
    authRepository.authService.signUpStart(dto)

suspend fun verifyDeviceCall(authRepository: AuthRepository, dto: DeviceVerifyDto): Any? =
    authRepository.authService.verifyDevice(dto)

suspend fun courseRepositoryCall(courseRepository: CourseRepository, id: String): Any? =
    courseRepository.api.getCourse(
        id
    )

suspend fun courseCacheCall(courseCache: CourseCacheRepository, id: String): Any? =
    courseCache.api.getCourse(
        id
    )

suspend fun libraryCall(libraryRepository: LibraryRepository, id: String): Any? =
    libraryRepository.api.joinLibrary(
        JoinLibraryDto(id)
    )

/**
 * The code is trimmed and upper-cased first, so " ab12 " is sent as AB12.
 */
suspend fun joinByCodeCall(requestBuilder: TicketRepository, code: String): Any? =
    requestBuilder.api.joinByCode(
        JoinCodeDto(
            code.trim().uppercase()
        )
    )

/**
 * Sends body unchanged as a profile update through userApi.
 */
suspend fun lessonCall(quizRepository: LessonRepository, body: JsonObject): Any? =
    quizRepository.userApi.updateProfile(
        body
    )

/**
 * The whole list is wrapped as one LearningEventsDto and sent in a single call through config.
 */
suspend fun learningEventsCall(uploader: LearningEventUploader, events: List<*>): Any? =
    uploader.config.sendEvents(
        LearningEventsDto(
            events as List<LearningEventDto>
        )
    )

suspend fun ticketCall(ticketRepository: TicketRepository, id: String): Any? =
    ticketRepository.api.getTicket(
        id
    )

suspend fun submitSurveyCall(surveyRepository: SurveyRepository, dto: SubmitSurveyDto): Any? =
    surveyRepository.api.submitSurvey(
        dto
    )
