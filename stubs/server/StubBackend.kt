// Stands in for the app's backend (the JSON API under BuildSettings.apiBaseUrl): a small working
// replacement that keeps its state in memory, seeded from seed.json, and computes every answer
// from that state and the request. Not part of the app; tests and the README's start run it on
// 127.0.0.1 through OkHttp's MockWebServer.
package stubs.server

import com.quabenia.educationlibrary.data.remote.dto.*
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.Base64
import kotlin.math.roundToInt
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * The backend's state and routes. Paths are relative to [basePath], as the app's Retrofit
 * interfaces name them. Errors use the app's envelope {"error":{"code","message","details"}}.
 *
 * Device proofs: a device registers a public key (Base64 of its X.509 encoding, EC or RSA) and
 * signs "login|<nonce>", "device|<nonce>" and "refresh|<refresh token>" with SHA256withECDSA or
 * SHA256withRSA (Base64 signature).
 */
class StubBackend(private val seed: SeedData, private val basePath: String = "/api/v1/") : Dispatcher() {

    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    private val random = SecureRandom()
    private var clockOffset: Duration = Duration.ZERO

    private class Device(val deviceId: String, val publicKey: String)

    private class User(
        val id: String,
        var name: String,
        val phone: String,
        var email: String?,
        var password: String,
        var pincode: String,
        var village: String?,
        var city: String?,
        var state: String?,
        var libraryId: String?,
        var deviceChangesLeft: Int,
        var blocked: String?,
        var device: Device? = null,
    ) {
        var supportToken: String? = null
        var dailyGoalMinutes = 60
        var leagueAnonymous = false
    }

    private enum class Purpose { LOGIN, SIGNUP, NEW_DEVICE, RESET }

    private class OtpRequest(
        val purpose: Purpose,
        val phone: String,
        val code: String,
        val expiresAt: Instant,
        val userId: String? = null,
        val signup: SignupStartDto? = null,
        val countsAsChange: Boolean = false,
    )

    private class Session(val userId: String, val deviceId: String?, val deviceBound: Boolean) {
        var refreshToken: String = ""
        var revoked = false
    }

    private class AccessToken(val session: Session, val expiresAt: Instant)

    private val users = seed.users.map {
        User(it.id, it.name, it.phone, it.email, it.password, it.pincode, it.village, it.city, it.state,
            it.libraryId, it.deviceChangesLeft, it.blocked)
    }.toMutableList()
    private val otpRequests = HashMap<String, OtpRequest>()
    private val challenges = HashMap<String, Instant>()
    private val sessionsByRefresh = HashMap<String, Session>()
    private val accessTokens = HashMap<String, AccessToken>()
    private val smsOutbox = HashMap<String, String>()
    private var nextUserNumber = users.size + 1

    // ---- what a test may do besides calling the API ----

    /** The last code texted to [phone], as the student would read it from the SMS. */
    @Synchronized
    fun codeSentTo(phone: String): String? = smsOutbox[phone]

    /** The app config the server gives out; a test may change it, e.g. to publish a newer version. */
    @Volatile
    var config: AppConfigDto = seed.config

    /** Moves the server's clock forward, so codes, challenges and access tokens can expire. */
    @Synchronized
    fun advanceClock(by: Duration) {
        clockOffset = clockOffset.plus(by)
    }

    // ---- dispatch ----

    private class ApiError(val status: Int, val code: String, message: String, val details: Map<String, Any> = emptyMap()) :
        RuntimeException(message)

    /** A refused form: its message is the first field's error, so the app shows what to fix. */
    private fun fieldErrors(errors: Map<String, String>) = ApiError(400, "VALIDATION_FAILED", errors.values.first(), errors)

    private class Call(val method: String, val path: String, val request: RecordedRequest) {
        val body: String by lazy { request.body.readUtf8() }
    }

    override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this) {
        val fullPath = request.requestUrl?.encodedPath ?: ""
        if (!fullPath.startsWith(basePath)) {
            return error(ApiError(404, "NOT_FOUND", "No such endpoint"))
        }
        val call = Call(request.method ?: "GET", fullPath.removePrefix(basePath), request)
        try {
            route(call)
        } catch (e: ApiError) {
            error(e)
        } catch (e: SerializationException) {
            error(ApiError(400, "BAD_REQUEST", "The request body is not valid: ${e.message}"))
        } catch (e: IllegalArgumentException) {
            error(ApiError(400, "BAD_REQUEST", "The request body is not valid: ${e.message}"))
        }
    }

    private fun route(call: Call): MockResponse {
        val p = call.path
        return when {
            call.method == "GET" && p == "app/config" -> ok(AppConfigDto.serializer(), config)
            call.method == "POST" && p == "auth/otp/request" -> requestOtp(call.read(OtpRequestDto.serializer()))
            call.method == "POST" && p == "auth/otp/verify" -> verifyOtp(call.read(OtpVerifyDto.serializer()))
            call.method == "POST" && p == "auth/challenge" -> challenge()
            call.method == "POST" && p == "auth/login" -> login(call.read(LoginDto.serializer()))
            call.method == "POST" && p == "auth/signup" -> signUpStart(call.read(SignupStartDto.serializer()))
            call.method == "POST" && p == "auth/signup/verify" -> signUpVerify(call.read(SignupVerifyDto.serializer()))
            call.method == "POST" && p == "auth/device/verify" -> verifyDevice(call.read(DeviceVerifyDto.serializer()))
            call.method == "POST" && p == "auth/refresh" -> refresh(call.read(RefreshDto.serializer()))
            call.method == "POST" && p == "auth/refresh/signed" -> refreshSigned(call.read(SignedRefreshDto.serializer()))
            call.method == "POST" && p == "auth/password/forgot" -> forgotPassword(call.read(ForgotDto.serializer()))
            call.method == "POST" && p == "auth/password/resend" ->
                forgotPassword(ForgotDto(call.request.requestUrl?.queryParameter("phone") ?: ""))
            call.method == "POST" && p == "auth/password/reset" -> resetPassword(call.read(ResetDto.serializer()))
            call.method == "POST" && p == "auth/password/change" -> changePassword(call, call.read(ChangePasswordDto.serializer()))
            call.method == "POST" && p == "auth/logout" -> logout(call, call.read(RefreshDto.serializer()))
            call.method == "GET" && p.startsWith("pincodes/") -> pincode(p.removePrefix("pincodes/"))
            call.method == "POST" && p == "tickets" && call.request.getHeader("Authorization") == null ->
                newTicket(null, call.read(CreateTicketDto.serializer()))
            call.method == "GET" && p.startsWith("files/") -> file(p.removePrefix("files/"))
            call.method == "GET" && p == "me" -> ok(UserDto.serializer(), userDto(authenticate(call)))
            call.method == "GET" && p == "me/config" -> {
                authenticate(call)
                ok(MeConfigDto.serializer(), MeConfigDto(config.flags))
            }
            else -> content(call, authenticate(call))
        }
    }

    // ---- content, purchases and the student's own records (every call signed in) ----

    private class Order(val id: String, val userId: String, val courseId: String, val amountInPaise: Long, val createdAt: Instant) {
        var status = "CREATED"
        var paymentId: String? = null
    }

    private val subscriptions = HashMap<String, MutableMap<String, String>>()
    private val ordersById = LinkedHashMap<String, Order>()
    private val ordersByKey = HashMap<String, Order>()
    private val paidOrders = HashSet<String>()
    private val surveyDone = HashSet<String>()
    private val freeMonths = HashMap<String, String>()
    private val readAt = HashMap<String, String>()
    private val eventIds = HashMap<String, MutableSet<String>>()
    private val eventsByUser = HashMap<String, MutableList<LearningEventDto>>()
    private val minutesByUser = HashMap<String, Int>()
    private val presence = HashMap<String, PresenceDto>()
    private val plans = HashMap<String, MutableMap<String, String>>()
    private val tickets = LinkedHashMap<String, Pair<String?, TicketDto>>()
    private val attempts = HashMap<String, Pair<String, SeedAssessment>>()
    private val results = HashMap<String, MutableList<AttemptItemDto>>()

    /**
     * What the payment provider would report for [orderId]: the stand-in never takes money, so an
     * order stays unpaid unless a test's own call marks it paid here.
     */
    @Synchronized
    fun markPaid(orderId: String) {
        paidOrders += orderId
        ordersById[orderId]?.status = "PAID"
    }

    private fun subscribed(user: User, courseId: String): Boolean {
        val until = subscriptions.getOrPut(user.id) {
            seed.users.firstOrNull { it.id == user.id }?.subscriptions.orEmpty().associate { it.courseId to it.paidUntil }.toMutableMap()
        }[courseId] ?: return false
        return now().isBefore(Instant.parse(until))
    }

    private fun course(id: String): SeedCourse =
        seed.courses.firstOrNull { it.id == id } ?: throw ApiError(404, "NOT_FOUND", "No such course.")

    /** A course as [user] sees it: an item is locked unless it is a free preview or the course is paid. */
    private fun courseDto(user: User, course: SeedCourse): RemoteCourseDto {
        val paid = subscribed(user, course.id)
        return RemoteCourseDto(
            id = course.id, groupId = course.groupId, title = course.title, description = course.description,
            instructor = course.instructor, priceInPaise = course.priceInPaise,
            videos = course.videos.map { RemoteVideoDto(it.id, it.title, it.durationMinutes, !paid && !it.freePreview, it.downloadable) },
            documents = course.documents.map { RemoteDocumentDto(it.id, it.title, it.pages, !paid && !it.freePreview, it.downloadable) },
            assessments = course.assessments.map {
                RemoteAssessmentDto(it.id, it.title, it.type, it.durationMinutes, locked = !paid && !it.freePreview)
            },
            plan = course.plan,
        )
    }

    private fun content(call: Call, user: User): MockResponse {
        val p = call.path
        val parts = p.split('/')
        return when {
            call.method == "GET" && p == "home" -> ok(HomeDto.serializer(), HomeDto(seed.homeGroups.map { g ->
                GroupDto(g.id, g.title, g.subtitle, g.courseIds.map { CourseRefDto(it) })
            }))
            call.method == "GET" && p == "banners" -> ok(BannerListDto.serializer(), BannerListDto(seed.banners))
            call.method == "GET" && p == "courses" ->
                ok(ListSerializer(RemoteCourseDto.serializer()), seed.courses.map { courseDto(user, it) })
            call.method == "GET" && parts.size == 2 && parts[0] == "courses" -> ok(RemoteCourseDto.serializer(), courseDto(user, course(parts[1])))
            call.method == "GET" && p == "me/subscriptions" -> ok(SubscriptionsDto.serializer(),
                SubscriptionsDto(seed.courses.filter { subscribed(user, it.id) }.map { SubscriptionDto(it.id) }))
            call.method == "GET" && parts.size == 4 && parts[0] == "media" -> mediaLink(call, user, parts[1], parts[3])
            call.method == "POST" && parts.size == 4 && parts[0] == "courses" && parts[2] == "downloads" ->
                downloadGrant(call, user, parts[1], parts[3], call.request.requestUrl?.queryParameter("kind") ?: "")
            call.method == "GET" && p == "notifications" -> ok(NotificationPageDto.serializer(), notifications(user))
            call.method == "POST" && p == "notifications/read" -> {
                notifications(user).items.forEach { readAt.putIfAbsent(user.id + "/" + it.id, now().toString()) }
                noContent()
            }
            call.method == "POST" && p == "events" -> events(user, call.read(LearningEventsDto.serializer()))
            call.method == "PUT" && p == "me/presence" -> {
                presence[user.id] = call.read(PresenceDto.serializer())
                noContent()
            }
            call.method == "DELETE" && p == "me/presence" -> {
                presence.remove(user.id)
                noContent()
            }
            call.method == "PATCH" && p == "me" -> updateMe(user, call.read(JsonObject.serializer()))
            call.method == "GET" && p == "survey" -> ok(SurveyStatusDto.serializer(), surveyStatus(user))
            call.method == "POST" && p == "survey" -> {
                val answers = call.read(SubmitSurveyDto.serializer()).answers
                val required = seed.survey.questions.filter { it.required }.map { it.id }
                if (!answers.map { it.questionId }.containsAll(required)) {
                    throw ApiError(400, "VALIDATION_FAILED", "Answer every required question.")
                }
                surveyDone += user.id
                ok(SurveyStatusDto.serializer(), surveyStatus(user))
            }
            call.method == "POST" && p == "free-month/claim" -> claimFreeMonth(user)
            call.method == "POST" && p == "payments/orders" ->
                createOrder(user, call.request.getHeader("Idempotency-Key") ?: "", call.read(CreateOrderDto.serializer()))
            call.method == "GET" && parts.size == 3 && p.startsWith("payments/orders/") -> {
                val order = order(user, parts[2])
                ok(OrderStatusDto.serializer(), OrderStatusDto(order.id, order.courseId, order.status))
            }
            call.method == "POST" && p == "payments/verify" -> verifyPayment(user, call.read(VerifyPaymentDto.serializer()))
            call.method == "GET" && p == "me/transactions" -> ok(TransactionsDto.serializer(), TransactionsDto(
                ordersById.values.filter { it.userId == user.id }.reversed().map {
                    TransactionDto(it.id, it.courseId, course(it.courseId).title, it.amountInPaise, it.status, it.paymentId, it.createdAt.toString())
                }))
            call.method == "GET" && p == "me/plans" -> ok(PlansDto.serializer(),
                PlansDto(plans[user.id].orEmpty().map { PlanStartDto(it.key, it.value) }))
            call.method == "POST" && parts.size == 3 && p.startsWith("me/plans/") -> {
                course(parts[2])
                val startedOn = call.read(StartPlanDto.serializer()).startedOn
                plans.getOrPut(user.id) { LinkedHashMap() }[parts[2]] = startedOn
                ok(PlanStartDto.serializer(), PlanStartDto(parts[2], startedOn))
            }
            call.method == "POST" && parts.size == 3 && parts[0] == "assessments" && parts[2] == "attempts" -> startAttempt(user, parts[1])
            call.method == "POST" && parts.size == 3 && parts[0] == "attempts" && parts[2] == "submit" ->
                submitAttempt(user, parts[1], call.read(SubmitAttemptDto.serializer()))
            call.method == "GET" && p == "me/attempts" -> ok(AttemptsPageDto.serializer(), AttemptsPageDto(results[user.id].orEmpty()))
            call.method == "GET" && p == "me/score-cards" -> ok(ScoreCardDto.serializer(), ScoreCardDto(
                results[user.id].orEmpty().groupBy { it.assessmentId }.map { (_, list) ->
                    val best = list.maxBy { it.score }
                    ScoreCardItemDto(best.assessmentId, best.assessmentTitle, best.courseTitle, best.type, best.score, best.total,
                        list.size, list.maxOf { it.attemptedAt })
                }))
            call.method == "GET" && p == "me/progress" -> ok(ProgressDto.serializer(), progress(user))
            call.method == "GET" && p == "league" -> league(user)
            call.method == "GET" && p == "league/feed" -> ok(FeedPageDto.serializer(), FeedPageDto(
                results.flatMap { (id, list) -> list.map { id to it } }.map { (id, r) ->
                    FeedItemDto(userById(id).name, "TEST_SCORE", r.assessmentTitle, r.score * 100 / maxOf(1, r.total), r.attemptedAt)
                }))
            call.method == "POST" && (p == "libraries/join" || p == "me/library") -> {
                val library = libraryByCode(call.read(JoinCodeDto.serializer()).joinCode)
                    ?: throw ApiError(404, "NOT_FOUND", "No library has this code.")
                user.libraryId = library.id
                if (p == "me/library") ok(JoinedLibraryDto.serializer(), JoinedLibraryDto(LibraryDto(library.id, library.name, library.city)))
                else ok(LibraryResultDto.serializer(), LibraryResultDto(LibraryRefDto(library.id, library.name, library.city)))
            }
            call.method == "GET" && parts.size == 2 && parts[0] == "libraries" -> {
                val library = seed.libraries.firstOrNull { it.id == parts[1] } ?: throw ApiError(404, "NOT_FOUND", "No such library.")
                ok(JoinedLibraryDto.serializer(), JoinedLibraryDto(LibraryDto(library.id, library.name, library.city)))
            }
            call.method == "PUT" && p == "me/library/guard" -> noContent()
            call.method == "POST" && (p == "tickets" || p.startsWith("accounts/")) ->
                newTicket(user.id, call.read(CreateTicketDto.serializer()))
            call.method == "GET" && p == "tickets" -> ok(TicketListDto.serializer(),
                TicketListDto(tickets.values.filter { it.first == user.id }.map { it.second }))
            call.method == "GET" && parts.size == 2 && parts[0] == "tickets" ->
                ok(TicketDto.serializer(), tickets[parts[1]]?.takeIf { it.first == user.id }?.second
                    ?: throw ApiError(404, "NOT_FOUND", "No such ticket."))
            else -> throw ApiError(404, "NOT_FOUND", "No such endpoint: ${call.method} ${call.path}")
        }
    }

    /** A video or PDF link: free previews for everyone, the rest only for a paid course. */
    private fun mediaLink(call: Call, user: User, kind: String, id: String): MockResponse {
        val course = seed.courses.firstOrNull { c -> c.videos.any { it.id == id } || c.documents.any { it.id == id } }
            ?: throw ApiError(404, "NOT_FOUND", "No such item.")
        val video = course.videos.firstOrNull { it.id == id }
        val document = course.documents.firstOrNull { it.id == id }
        val free = video?.freePreview ?: document!!.freePreview
        if (!free && !subscribed(user, course.id)) throw ApiError(403, "SUBSCRIPTION_REQUIRED", "Subscribe to open this ${kind.lowercase()}.")
        return ok(MediaLinkDto.serializer(), MediaLinkDto(fileUrl(call, video?.url ?: document!!.url)))
    }

    private fun downloadGrant(call: Call, user: User, courseId: String, contentId: String, kind: String): MockResponse {
        val course = course(courseId)
        val url = when (kind) {
            "VIDEO" -> course.videos.firstOrNull { it.id == contentId && it.downloadable }?.url
            "PDF" -> course.documents.firstOrNull { it.id == contentId && it.downloadable }?.url
            else -> throw ApiError(400, "BAD_REQUEST", "kind is VIDEO or PDF.")
        } ?: throw ApiError(404, "NOT_FOUND", "This item can't be downloaded.")
        if (!subscribed(user, courseId)) throw ApiError(403, "SUBSCRIPTION_REQUIRED", "Subscribe to download.")
        return ok(DownloadGrantDto.serializer(),
            DownloadGrantDto(token(8), fileUrl(call, url), now().plusSeconds(600).toString(), null, url.substringAfterLast('/')))
    }

    /** A seed media url ("files/...", relative to [basePath]) as an address on this server, as the app reached it. */
    private fun fileUrl(call: Call, url: String): String = "http://" + call.request.getHeader("Host") + basePath + url

    /**
     * The media files (no sign-in, like a signed link): every "pdfs/<name>.pdf" is a one-page PDF,
     * every "videos/<name>.mp4" the bytes of an MP4 header (an ftyp box; no playable track).
     */
    private fun file(name: String): MockResponse = when {
        name.startsWith("pdfs/") && name.endsWith(".pdf") ->
            MockResponse().setResponseCode(200).setHeader("Content-Type", "application/pdf").setBody(okio.Buffer().write(onePagePdf()))
        name.startsWith("videos/") && name.endsWith(".mp4") ->
            MockResponse().setResponseCode(200).setHeader("Content-Type", "video/mp4").setBody(okio.Buffer().write(mp4Header()))
        else -> throw ApiError(404, "NOT_FOUND", "No such file.")
    }

    private fun onePagePdf(): ByteArray {
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            val offset = out.length
            out.append("${i + 1} 0 obj\n$body\nendobj\n")
            offset
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.US_ASCII)
    }

    private fun mp4Header(): ByteArray =
        byteArrayOf(0, 0, 0, 20) + "ftypisom".toByteArray(Charsets.US_ASCII) + byteArrayOf(0, 0, 2, 0) + "isom".toByteArray(Charsets.US_ASCII)

    /** One notice per banner and one per paid order, newest first. */
    private fun notifications(user: User): NotificationPageDto {
        val items = seed.banners.map { NotificationDto(it.id, "BANNER", it.title, it.subtitle ?: "", it.action, null, "2026-01-01T00:00:00Z") } +
            ordersById.values.filter { it.userId == user.id && it.status == "PAID" }.map {
                NotificationDto(it.id, "PAYMENT", "Payment received", course(it.courseId).title, ActionDto("COURSE", it.courseId), null, it.createdAt.toString())
            }
        val read = items.map { it.copy(readAt = readAt[user.id + "/" + it.id]) }.sortedByDescending { it.createdAt }
        return NotificationPageDto(read, null, read.count { it.readAt == null })
    }

    private fun events(user: User, dto: LearningEventsDto): MockResponse {
        val seen = eventIds.getOrPut(user.id) { HashSet() }
        val fresh = dto.events.filter { seen.add(it.eventId) }
        eventsByUser.getOrPut(user.id) { ArrayList() } += fresh
        minutesByUser[user.id] = (minutesByUser[user.id] ?: 0) + fresh.sumOf { it.minutes }
        return ok(EventsAcceptedDto.serializer(), EventsAcceptedDto(fresh.size, dto.events.size - fresh.size))
    }

    private fun updateMe(user: User, fields: JsonObject): MockResponse {
        fun text(key: String) = (fields[key] as? JsonPrimitive)?.takeIf { it.isString }?.content
        // A pincode sets the city and state; one the server doesn't know is refused, as at sign-up.
        val place = if (!fields.containsKey("pincode")) null else seed.pincodes.firstOrNull { it.pincode == text("pincode") }
            ?: throw fieldErrors(mapOf("pincode" to "Unknown pincode."))
        if (fields.containsKey("name")) user.name = text("name")?.takeIf { it.isNotBlank() }
            ?: throw ApiError(400, "VALIDATION_FAILED", "Name can't be empty.")
        if (fields.containsKey("email")) user.email = text("email")
        if (place != null) {
            user.pincode = place.pincode
            user.city = place.city
            user.state = place.state
        }
        if (fields.containsKey("village")) user.village = text("village")
        (fields["dailyGoalMinutes"] as? JsonPrimitive)?.content?.toIntOrNull()?.let { user.dailyGoalMinutes = it }
        (fields["leagueAnonymous"] as? JsonPrimitive)?.content?.toBooleanStrictOrNull()?.let { user.leagueAnonymous = it }
        return ok(UserDto.serializer(), userDto(user))
    }

    private fun surveyStatus(user: User): SurveyStatusDto {
        val claimed = freeMonths[user.id]
        val status = when {
            claimed != null -> "CLAIMED"
            user.id in surveyDone -> "AVAILABLE"
            else -> "LOCKED"
        }
        // A survey in the answer is one still to fill in.
        return SurveyStatusDto(seed.survey.takeUnless { user.id in surveyDone }, user.id in surveyDone, FreeMonthDto(status, 30, claimed))
    }

    /** The free month needs the survey first and is given once: every course for 30 days. */
    private fun claimFreeMonth(user: User): MockResponse {
        if (user.id !in surveyDone) throw ApiError(409, "SURVEY_REQUIRED", "Fill in the survey first.")
        if (freeMonths.containsKey(user.id)) throw ApiError(409, "FREE_MONTH_USED", "The free month was already claimed.")
        val until = now().plus(Duration.ofDays(30)).toString()
        freeMonths[user.id] = until
        seed.courses.forEach { subscribed(user, it.id); subscriptions.getValue(user.id).putIfAbsent(it.id, until) }
        return ok(FreeMonthDto.serializer(), FreeMonthDto("CLAIMED", 30, until))
    }

    private fun createOrder(user: User, key: String, dto: CreateOrderDto): MockResponse {
        if (key.isBlank()) throw ApiError(400, "BAD_REQUEST", "Idempotency-Key is required.")
        val course = course(dto.courseId)
        if (subscribed(user, course.id)) throw ApiError(409, "ALREADY_SUBSCRIBED", "You already have this course.")
        val order = ordersByKey.getOrPut(user.id + "/" + key) {
            Order("order_" + token(9), user.id, course.id, course.priceInPaise, now()).also { ordersById[it.id] = it }
        }
        return ok(OrderDto.serializer(), OrderDto(order.id, config.razorpayKeyId ?: "", order.amountInPaise))
    }

    private fun order(user: User, id: String): Order =
        ordersById[id]?.takeIf { it.userId == user.id } ?: throw ApiError(404, "NOT_FOUND", "No such order.")

    /** Only an order the provider reports paid (see [markPaid]) becomes a subscription. */
    private fun verifyPayment(user: User, dto: VerifyPaymentDto): MockResponse {
        val order = order(user, dto.razorpayOrderId)
        if (order.id !in paidOrders) {
            throw ApiError(402, "PAYMENT_NOT_VERIFIED", "The payment could not be verified.")
        }
        if (order.paymentId == null) {
            order.paymentId = dto.razorpayPaymentId
            subscribed(user, order.courseId)
            subscriptions.getValue(user.id)[order.courseId] = now().plus(Duration.ofDays(365)).toString()
        }
        return ok(VerifiedPaymentDto.serializer(), VerifiedPaymentDto("PAID"))
    }

    private fun startAttempt(user: User, assessmentId: String): MockResponse {
        val course = seed.courses.firstOrNull { c -> c.assessments.any { it.id == assessmentId } }
            ?: throw ApiError(404, "NOT_FOUND", "No such assessment.")
        val assessment = course.assessments.first { it.id == assessmentId }
        if (!assessment.freePreview && !subscribed(user, course.id)) {
            throw ApiError(403, "SUBSCRIPTION_REQUIRED", "Subscribe to take this test.")
        }
        val attemptId = token(9)
        attempts[attemptId] = user.id to assessment
        return ok(AttemptStartedDto.serializer(), AttemptStartedDto(attemptId, assessment.questions.map {
            // A quiz checks each answer on the device, so its questions keep the answer; a test's don't.
            if (assessment.type == "QUIZ") it else it.copy(correctIndex = null, explanation = null)
        }))
    }

    private fun submitAttempt(user: User, attemptId: String, dto: SubmitAttemptDto): MockResponse {
        val (owner, assessment) = attempts[attemptId]?.takeIf { it.first == user.id }
            ?: throw ApiError(404, "NOT_FOUND", "No such attempt.")
        attempts.remove(attemptId)
        val chosen = dto.answers.associate { it.questionId to it.selectedIndex }
        val graded = assessment.questions.map { GradedAnswerDto(it.id, chosen[it.id], it.correctIndex, it.explanation) }
        val score = graded.count { it.selectedIndex != null && it.selectedIndex == it.correctIndex }
        val course = seed.courses.first { c -> c.assessments.any { it.id == assessment.id } }
        results.getOrPut(owner) { ArrayList() } +=
            AttemptItemDto(assessment.id, assessment.title, course.id, course.title, assessment.type, score, graded.size, dto.submittedAt)
        // The student is ranked among the other students who took it, by their best results.
        val others = results.filterKeys { it != owner }.values.filter { list -> list.any { it.assessmentId == assessment.id } }
        val position = 1 + others.count { list -> list.filter { it.assessmentId == assessment.id }.maxOf { it.score } > score }
        return ok(AttemptResultDto.serializer(),
            AttemptResultDto(score, graded.size, graded, RankDto(position, others.size + 1), null, assessment.questions))
    }

    /** Progress from the events the app sent: a video, PDF or test counts once it has an event. */
    private fun progress(user: User): ProgressDto {
        val events = eventsByUser[user.id].orEmpty()
        fun days(list: List<LearningEventDto>) = list.groupBy { it.occurredAt.take(10) }.toSortedMap()
            .map { (day, byDay) -> DayMinutesDto(day, byDay.sumOf { it.minutes }) }
        val courses = seed.courses.filter { c -> subscribed(user, c.id) || events.any { it.courseId == c.id } }.map { c ->
            val done = events.filter { it.courseId == c.id }.map { it.contentId }.toSet()
            val videos = ItemCountDto(c.videos.count { it.id in done }, c.videos.size)
            val pdfs = ItemCountDto(c.documents.count { it.id in done }, c.documents.size)
            val tests = ItemCountDto(c.assessments.count { it.id in done }, c.assessments.size)
            CourseProgressDto(c.id, c.title, videos.done + pdfs.done + tests.done, videos.total + pdfs.total + tests.total,
                videos, pdfs, tests, done.toList(), days(events.filter { it.courseId == c.id }))
        }
        return ProgressDto(courses, ProgressSummaryDto(days(events)), events.maxByOrNull { it.occurredAt }?.courseId)
    }

    /** This week's minutes of the students of [user]'s library, most first, with their average test score this week. */
    private fun league(user: User): MockResponse {
        val library = seed.libraries.firstOrNull { it.id == user.libraryId }
            ?: throw ApiError(404, "NO_LIBRARY", "Join a library to see its league.")
        // The week starts on Monday, in the zone the app takes its week in.
        val zone = ZoneId.systemDefault()
        val monday = now().atZone(zone).toLocalDate().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        fun testPercent(id: String) = results[id].orEmpty()
            .filter { !Instant.parse(it.attemptedAt).atZone(zone).toLocalDate().isBefore(monday) }
            .map { it.score * 100 / maxOf(1, it.total) }.takeIf { it.isNotEmpty() }?.average()?.roundToInt()
        val entries = users.filter { it.libraryId == library.id && it.blocked == null }
            .sortedByDescending { minutesByUser[it.id] ?: 0 }
            .mapIndexed { i, u ->
                // An anonymous student's name is hidden from the others.
                val name = if (u.leagueAnonymous && u.id != user.id) "Anonymous" else u.name
                LeagueEntryDto(i + 1, u.id, name, name.split(' ').mapNotNull { it.firstOrNull() }.joinToString(""),
                    minutesByUser[u.id] ?: 0, testPercent(u.id), u.id == user.id)
            }
        val you = entries.firstOrNull { it.isYou }
        val above = you?.let { entries.getOrNull(it.position - 2) }
        return ok(LeagueDto.serializer(), LeagueDto(
            LibraryDto(library.id, library.name, library.city), monday.toString(), entries, you, above,
            above?.let { it.weeklyMinutes - you.weeklyMinutes + 1 }, presence.keys.count { id -> entries.any { it.studentId == id } },
            user.leagueAnonymous,
        ))
    }

    private fun newTicket(userId: String?, dto: CreateTicketDto): MockResponse {
        if (dto.subject.isBlank() || dto.message.isBlank()) throw ApiError(400, "VALIDATION_FAILED", "Write a subject and a message.")
        val at = now().toString()
        val ticket = TicketDto("T-" + (tickets.size + 1001), dto.category, dto.subject, "OPEN", at, at,
            listOf(TicketMessageDto("STUDENT", null, dto.message, at)))
        tickets[ticket.id] = userId to ticket
        return ok(TicketDto.serializer(), ticket)
    }

    // ---- auth ----

    private fun requestOtp(dto: OtpRequestDto): MockResponse {
        val user = userByPhone(dto.phone)
            ?: throw ApiError(404, "NOT_REGISTERED", "This phone number is not registered.")
        checkNotBlocked(user)
        return ok(OtpRequestedDto.serializer(), issueOtp(Purpose.LOGIN, user.phone, userId = user.id))
    }

    private fun verifyOtp(dto: OtpVerifyDto): MockResponse {
        val request = takeOtp(dto.requestId, dto.otp, Purpose.LOGIN)
        if (request.phone != dto.phone) throw ApiError(400, "OTP_INVALID", "The code is not correct.")
        val user = userById(request.userId!!)
        checkNotBlocked(user)
        // A code sign-in names its device but proves no key, so its session is not bound to one.
        return ok(SessionDto.serializer(), newSession(user, dto.device.deviceId, deviceBound = false, isNewUser = false))
    }

    private fun challenge(): MockResponse {
        val nonce = token(16)
        challenges[nonce] = now().plusSeconds(seed.challengeTtlSeconds.toLong())
        return ok(ChallengeDto.serializer(), ChallengeDto(nonce, seed.challengeTtlSeconds))
    }

    private fun login(dto: LoginDto): MockResponse {
        takeChallenge(dto.nonce)
        val user = userByPhone(dto.phone)
        if (user == null || user.password != dto.password) {
            throw ApiError(400, "INVALID_CREDENTIALS", "The phone number or password is not correct.")
        }
        checkNotBlocked(user)
        val device = user.device
        if (device != null && device.deviceId == dto.deviceId) {
            if (!verifies(device.publicKey, "login|${dto.nonce}", dto.signature)) {
                throw ApiError(400, "DEVICE_PROOF_INVALID", "This device could not prove its identity.")
            }
            return ok(SessionDto.serializer(), newSession(user, device.deviceId, deviceBound = true, isNewUser = false))
        }
        // Another device, or none registered yet: the new one is registered after a texted code.
        val countsAsChange = device != null
        if (countsAsChange && user.deviceChangesLeft <= 0) blockForDeviceLimit(user)
        val requested = issueOtp(Purpose.NEW_DEVICE, user.phone, userId = user.id, countsAsChange = countsAsChange)
        throw ApiError(
            409, "DEVICE_CHANGE_REQUIRED", "Confirm this new device with the code we sent you.",
            mapOf(
                "requestId" to requested.requestId,
                "changesLeft" to user.deviceChangesLeft,
                "countsAsChange" to countsAsChange,
            ),
        )
    }

    private fun verifyDevice(dto: DeviceVerifyDto): MockResponse {
        val request = takeOtp(dto.requestId, dto.otp, Purpose.NEW_DEVICE)
        takeChallenge(dto.nonce)
        if (!verifies(dto.device.publicKey, "device|${dto.nonce}", dto.signature)) {
            throw ApiError(400, "DEVICE_PROOF_INVALID", "This device could not prove its identity.")
        }
        val user = userById(request.userId!!)
        checkNotBlocked(user)
        if (request.countsAsChange) {
            if (user.deviceChangesLeft <= 0) blockForDeviceLimit(user)
            user.deviceChangesLeft--
        }
        user.device = Device(dto.device.deviceId, dto.device.publicKey)
        // The device that was replaced loses its sessions.
        revokeSessions(user.id)
        return ok(SessionDto.serializer(), newSession(user, dto.device.deviceId, deviceBound = true, isNewUser = false))
    }

    private fun signUpStart(dto: SignupStartDto): MockResponse {
        val errors = LinkedHashMap<String, String>()
        if (dto.name.isBlank()) errors["name"] = "Enter your name."
        if (!dto.phone.matches(Regex("\\d{10}"))) errors["phone"] = "Enter a 10-digit phone number."
        else if (userByPhone(dto.phone) != null) errors["phone"] = "This phone number is already registered."
        if (!dto.email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) errors["email"] = "Enter a valid email address."
        if (dto.password.length < 8) errors["password"] = "Use at least 8 characters."
        if (seed.pincodes.none { it.pincode == dto.pincode }) errors["pincode"] = "Unknown pincode."
        if (!dto.libraryCode.isNullOrBlank() && libraryByCode(dto.libraryCode) == null) {
            errors["libraryCode"] = "No library has this code."
        }
        if (errors.isNotEmpty()) throw fieldErrors(errors)
        return ok(OtpRequestedDto.serializer(), issueOtp(Purpose.SIGNUP, dto.phone, signup = dto))
    }

    private fun signUpVerify(dto: SignupVerifyDto): MockResponse {
        val request = takeOtp(dto.requestId, dto.otp, Purpose.SIGNUP)
        val form = request.signup!!
        if (userByPhone(form.phone) != null) {
            throw fieldErrors(mapOf("phone" to "This phone number is already registered."))
        }
        val place = seed.pincodes.first { it.pincode == form.pincode }
        val user = User(
            "u-${nextUserNumber++}", form.name.trim(), form.phone, form.email, form.password, form.pincode,
            form.village?.takeIf { it.isNotBlank() }, place.city, place.state,
            form.libraryCode?.takeIf { it.isNotBlank() }?.let { libraryByCode(it)!!.id },
            seed.newUserDeviceChanges, null,
            Device(dto.device.deviceId, dto.device.publicKey),
        )
        users += user
        return ok(SessionDto.serializer(), newSession(user, dto.device.deviceId, deviceBound = true, isNewUser = true))
    }

    private fun forgotPassword(dto: ForgotDto): MockResponse {
        val user = userByPhone(dto.phone)
            ?: throw ApiError(404, "NOT_REGISTERED", "This phone number is not registered.")
        return ok(OtpRequestedDto.serializer(), issueOtp(Purpose.RESET, user.phone, userId = user.id))
    }

    private fun resetPassword(dto: ResetDto): MockResponse {
        if (dto.newPassword.length < 8) {
            throw fieldErrors(mapOf("password" to "Use at least 8 characters."))
        }
        val request = takeOtp(dto.requestId, dto.otp, Purpose.RESET)
        val user = userById(request.userId!!)
        user.password = dto.newPassword
        revokeSessions(user.id)
        return noContent()
    }

    private fun changePassword(call: Call, dto: ChangePasswordDto): MockResponse {
        val user = authenticate(call)
        if (user.password != dto.currentPassword) {
            throw ApiError(400, "INVALID_CREDENTIALS", "The current password is not correct.")
        }
        if (dto.newPassword.length < 8) {
            throw fieldErrors(mapOf("password" to "Use at least 8 characters."))
        }
        user.password = dto.newPassword
        return noContent()
    }

    private fun refresh(dto: RefreshDto): MockResponse {
        val session = liveSession(dto.refreshToken)
        // A session bound to a device key is only renewed with that device's signature.
        if (session.deviceBound) {
            throw ApiError(400, "DEVICE_PROOF_INVALID", "This device must sign the refresh.")
        }
        return ok(SessionDto.serializer(), renew(session))
    }

    private fun refreshSigned(dto: SignedRefreshDto): MockResponse {
        val session = liveSession(dto.refreshToken)
        if (session.deviceBound) {
            val device = userById(session.userId).device
            if (device == null || device.deviceId != dto.deviceId || session.deviceId != dto.deviceId ||
                !verifies(device.publicKey, "refresh|${dto.refreshToken}", dto.signature)
            ) {
                throw ApiError(400, "DEVICE_PROOF_INVALID", "This device could not prove its identity.")
            }
        }
        return ok(SessionDto.serializer(), renew(session))
    }

    private fun logout(call: Call, dto: RefreshDto): MockResponse {
        val user = authenticate(call)
        val session = sessionsByRefresh[dto.refreshToken]
        if (session != null && session.userId == user.id) revoke(session)
        return noContent()
    }

    private fun pincode(code: String): MockResponse {
        val place: PincodeDto = seed.pincodes.firstOrNull { it.pincode == code }
            ?: throw ApiError(404, "NOT_FOUND", "Unknown pincode.")
        return ok(PincodeDto.serializer(), place)
    }

    // ---- sessions ----

    private fun newSession(user: User, deviceId: String?, deviceBound: Boolean, isNewUser: Boolean): SessionDto {
        val session = Session(user.id, deviceId, deviceBound)
        val dto = renew(session)
        return dto.copy(isNewUser = isNewUser)
    }

    /** New access and refresh tokens for [session]; the refresh token it had stops working. */
    private fun renew(session: Session): SessionDto {
        sessionsByRefresh.remove(session.refreshToken)
        accessTokens.entries.removeIf { it.value.session === session }
        val refreshToken = token(32)
        val accessToken = token(32)
        session.refreshToken = refreshToken
        sessionsByRefresh[refreshToken] = session
        accessTokens[accessToken] = AccessToken(session, now().plusSeconds(seed.accessTokenTtlSeconds))
        return SessionDto(accessToken, refreshToken, false, userDto(userById(session.userId)))
    }

    private fun liveSession(refreshToken: String): Session {
        val session = sessionsByRefresh[refreshToken]
        if (session == null || session.revoked) throw ApiError(401, "UNAUTHORIZED", "Please sign in again.")
        checkNotBlocked(userById(session.userId))
        return session
    }

    private fun revoke(session: Session) {
        session.revoked = true
        sessionsByRefresh.remove(session.refreshToken)
        accessTokens.entries.removeIf { it.value.session === session }
    }

    private fun revokeSessions(userId: String) {
        sessionsByRefresh.values.filter { it.userId == userId }.forEach { revoke(it) }
    }

    /** The signed-in user of a call: its bearer token must be current. */
    private fun authenticate(call: Call): User {
        val header = call.request.getHeader("Authorization")
        val token = header?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")
        val access = token?.let { accessTokens[it] }
        if (access == null || access.session.revoked || !now().isBefore(access.expiresAt)) {
            throw ApiError(401, "UNAUTHORIZED", "Please sign in again.")
        }
        val user = userById(access.session.userId)
        checkNotBlocked(user)
        return user
    }

    // ---- codes and challenges ----

    private fun issueOtp(
        purpose: Purpose,
        phone: String,
        userId: String? = null,
        signup: SignupStartDto? = null,
        countsAsChange: Boolean = false,
    ): OtpRequestedDto {
        val code = (0 until 6).map { random.nextInt(10) }.joinToString("")
        val requestId = token(12)
        otpRequests[requestId] = OtpRequest(purpose, phone, code, now().plusSeconds(seed.otpTtlSeconds), userId, signup, countsAsChange)
        smsOutbox[phone] = code
        return OtpRequestedDto(requestId, seed.otpResendAfterSeconds)
    }

    /** The request [requestId] of [purpose] when [otp] is its code; a matched code is used up. */
    private fun takeOtp(requestId: String, otp: String, purpose: Purpose): OtpRequest {
        val request = otpRequests[requestId]
        if (request == null || request.purpose != purpose || !now().isBefore(request.expiresAt)) {
            otpRequests.remove(requestId)
            throw ApiError(400, "OTP_EXPIRED", "This code has expired. Tap Resend to get a new one.")
        }
        if (request.code != otp) throw ApiError(400, "OTP_INVALID", "The code is not correct.")
        otpRequests.remove(requestId)
        return request
    }

    /** A challenge nonce is good once, until it expires. */
    private fun takeChallenge(nonce: String) {
        val expiresAt = challenges.remove(nonce)
        if (expiresAt == null || !now().isBefore(expiresAt)) {
            throw ApiError(400, "DEVICE_PROOF_INVALID", "The sign-in check expired. Try again.")
        }
    }

    private fun verifies(publicKey: String, message: String, signature: String): Boolean = runCatching {
        val key = decodeKey(base64(publicKey))
        val algorithm = if (key.algorithm == "EC") "SHA256withECDSA" else "SHA256withRSA"
        Signature.getInstance(algorithm).run {
            initVerify(key)
            update(message.toByteArray(Charsets.UTF_8))
            verify(base64(signature))
        }
    }.getOrDefault(false)

    private fun decodeKey(encoded: ByteArray): PublicKey {
        val spec = X509EncodedKeySpec(encoded)
        return runCatching { KeyFactory.getInstance("EC").generatePublic(spec) }
            .getOrElse { KeyFactory.getInstance("RSA").generatePublic(spec) }
    }

    private fun base64(text: String): ByteArray =
        runCatching { Base64.getDecoder().decode(text) }.getOrElse { Base64.getUrlDecoder().decode(text) }

    // ---- users ----

    private fun userByPhone(phone: String): User? = users.firstOrNull { it.phone == phone }

    private fun userById(id: String): User = users.first { it.id == id }

    private fun libraryByCode(code: String): SeedLibrary? =
        seed.libraries.firstOrNull { it.joinCode.equals(code.trim(), ignoreCase = true) }

    private fun checkNotBlocked(user: User) {
        val reason = user.blocked ?: return
        val supportToken = user.supportToken ?: token(12).also { user.supportToken = it }
        throw ApiError(
            403, "ACCOUNT_BLOCKED",
            if (reason == "DEVICE_LIMIT") "This account was used on too many devices." else "This account is blocked.",
            mapOf("reason" to reason, "supportToken" to supportToken),
        )
    }

    private fun blockForDeviceLimit(user: User): Nothing {
        user.blocked = "DEVICE_LIMIT"
        revokeSessions(user.id)
        checkNotBlocked(user)
        throw IllegalStateException()
    }

    private fun userDto(user: User): UserDto {
        val library = seed.libraries.firstOrNull { it.id == user.libraryId }
        return UserDto(
            id = user.id,
            name = user.name,
            phone = user.phone,
            email = user.email,
            pincode = user.pincode,
            village = user.village,
            city = user.city,
            state = user.state,
            library = library?.let { LibraryRefDto(it.id, it.name, it.city) },
            dailyGoalMinutes = user.dailyGoalMinutes,
            leagueAnonymous = user.leagueAnonymous,
        )
    }

    // ---- plumbing ----

    private fun now(): Instant = Instant.now().plus(clockOffset)

    private fun token(bytes: Int): String {
        val raw = ByteArray(bytes).also { random.nextBytes(it) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(raw)
    }

    private fun <T> Call.read(serializer: KSerializer<T>): T = json.decodeFromString(serializer, body)

    private fun <T> ok(serializer: KSerializer<T>, value: T): MockResponse =
        MockResponse().setResponseCode(200)
            .setHeader("Content-Type", "application/json")
            .setBody(json.encodeToString(serializer, value))

    private fun noContent(): MockResponse = MockResponse().setResponseCode(204)

    private fun error(e: ApiError): MockResponse {
        val details = if (e.details.isEmpty()) null else JsonObject(
            e.details.mapValues { (_, value) ->
                when (value) {
                    is Number -> JsonPrimitive(value)
                    is Boolean -> JsonPrimitive(value)
                    else -> JsonPrimitive(value.toString())
                }
            },
        )
        val envelope = ErrorEnvelope(ErrorEnvelope.ErrorBody(e.code, e.message ?: e.code, details))
        return MockResponse().setResponseCode(e.status)
            .setHeader("Content-Type", "application/json")
            .setBody(json.encodeToString(ErrorEnvelope.serializer(), envelope))
    }
}
