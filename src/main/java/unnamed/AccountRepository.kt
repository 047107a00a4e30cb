/*
 * Reads and updates account data and maps the response objects into the app's own types. Profile
 * reads go through accountCalls.userSource. Transaction and profile-update requests go through
 * api, wrapped in errorMapper.safeCall. A profile update first stores the returned user in
 * sessionCache and then notifies authEvents, so listeners can read the new user from the cache.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.UserDto
import java.time.Instant
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class AccountRepository(
    private val api: LessonApi,
    private val errorMapper: ApiErrorMapper,
    private val sessionCache: TokenStorage,
    private val authEvents: EventRepository,
    private val accountCalls: LessonRepository,
) {
    /**
     * This call does not go through errorMapper; any null text field comes back as an empty
     * string.
     */
    suspend fun getProfile(): UserProfile {
        val user = accountCalls.userSource.fetchUser()
        return user.toProfile()
    }

    suspend fun getTransactions(): List<PaymentTransaction> =
        errorMapper.safeCall { api.getTransactions() }.items.map { dto ->
            PaymentTransaction(
                orderId = dto.orderId,
                courseId = dto.courseId,
                courseTitle = dto.courseTitle,
                amountInPaise = dto.amountInPaise,
                status = when (dto.status) {
                    "PAID" -> TransactionStatus.PAID
                    "FAILED" -> TransactionStatus.FAILED
                    else -> TransactionStatus.PENDING
                },
                paymentId = dto.paymentId,
                // An unparsable timestamp falls back to 0.
                createdAtMillis = runCatching {
                    // Instant.parse accepts only ISO-8601 instants in UTC, such as ones ending in
                    // "Z".
                    Instant.parse(dto.createdAt).toEpochMilli()
                }.getOrDefault(0L),
            )
        }

    suspend fun updateProfile(profile: UserProfile): UserProfile {
        val body = buildJsonObject {
            put("name", profile.name.trim())
            put("email", profile.email.trim())
            put("pincode", profile.pincode.trim())
            // An empty village is sent as an explicit null.
            val village = profile.village.trim()
            if (village.isEmpty()) {
                put("village", JsonNull)
            } else {
                put("village", village)
            }
        }
        val user = errorMapper.safeCall {
            api.updateProfile(body)
        }
        // The user is saved before the event fires, so observers reading sessionCache see the
        // updated user.
        sessionCache.saveUser(user)
        authEvents.notifyChanged()
        return user.toProfile()
    }

    private companion object {
        /**
         * Null name, email, pincode and village become empty strings, while city, state and phone
         * keep their nullable values.
         */
        fun UserDto.toProfile() = UserProfile(
            name = name ?: "",
            email = email ?: "",
            pincode = pincode ?: "",
            village = village ?: "",
            city = city,
            state = state,
            phone = phone,
        )
    }
}
