package unnamed

import kotlinx.serialization.json.Json

/**
 * The JSON format of the backend's bodies (Retrofit's converter and the app's Json binding).
 * Keys the app does not know are skipped, so the server may add fields.
 */
object ApiConstants {
    @JvmField
    val CONFIG: Json = Json { ignoreUnknownKeys = true }
}
