/*
 * Turns failures of a suspending network call into the app's own exceptions. safeCall runs the
 * block and rethrows any failure as something else: HTTP errors go through toException, JSON
 * decoding errors become a generic BAD_RESPONSE ApiException, and I/O errors become NetworkError.
 * toException reads the error body and decodes it as an ErrorEnvelope. It then flattens the
 * envelope's details to strings and picks an exception from the error code, falling back to the
 * HTTP status.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.ErrorEnvelope
import java.io.IOException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import retrofit2.HttpException

class ApiErrorMapper(private val json: Json) {

    /**
     * Any other exception type, cancellation included, passes through unchanged.
     */
    suspend fun <T> safeCall(block: suspend () -> T): T {
        return try {
            block()
        } catch (failure: HttpException) {
            throw toException(failure)
        } catch (e: SerializationException) {
            throw ApiException("BAD_RESPONSE", "Something went wrong on our side. Please try again.", emptyMap())
        } catch (e: IOException) {
            throw NetworkError()
        }
    }

    private fun toException(failure: HttpException): Throwable {
        // A body that is missing or fails to read leaves body null, so the mapping still goes on
        // by status code alone.
        val body = runCatching { failure.response()?.errorBody()?.string() }.getOrNull()
        val decoded = runCatching {
            body?.let { raw ->
                json.decodeFromString(ErrorEnvelope.serializer(), raw).error
            }
        }.getOrNull()
        // Primitive details keep their raw content, so the JSON string "3" becomes 3 without
        // quotes, while arrays and objects become their JSON text.
        val details = decoded
            ?.details
            ?.mapValues { (_, value) -> (value as? JsonPrimitive)?.content ?: value.toString() }
            .orEmpty()

        // Listed codes return here, so a DEVICE_CHANGE_REQUIRED whose changesLeft is "x" yields
        // changesLeft 0. Any other code, or no decoded envelope, falls through.
        when (decoded?.code) {
            "DEVICE_CHANGE_REQUIRED" -> return DeviceChangeRequired(
                requestId = details["requestId"].orEmpty(),
                changesLeft = details["changesLeft"]?.toIntOrNull() ?: 0,
                message = decoded.message,
                countsAsChange = details["countsAsChange"] == "true",
            )
            "ACCOUNT_BLOCKED" -> return AccountBlocked(
                reason = details["reason"] ?: "ADMIN",
                supportToken = details["supportToken"],
                message = decoded.message,
            )
            "NOT_SUBSCRIBED" -> return SubscriptionRequiredError()
            "NO_LIBRARY" -> return JoinLibraryRequired("Join your library to see this week's table and compete with classmates.")
            "NOT_FOUND" -> return NotFound("Item not found")
            "INVALID_CREDENTIALS", "DEVICE_PROOF_INVALID" -> return ApiException(
                code = decoded.code,
                message = decoded.message,
                details = details,
            )
        }

        // A 401 with an unlisted code, or with no envelope, becomes Unauthorized before any
        // decoded message is used.
        if (failure.code() == 401) return Unauthorized()
        decoded?.let {
            return ApiException(code = it.code, message = it.message, details = details)
        }

        // Reached only when no envelope decoded, so a 503 with an HTML body yields code HTTP_503.
        return ApiException(
            code = "HTTP_${failure.code()}",
            message = "Something went wrong on our side. Please try again.",
            details = emptyMap(),
        )
    }
}
