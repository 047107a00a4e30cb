package unnamed

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Builds the request that stores [minutes] as the daily goal. */
fun LibraryRepository.call(minutes: Int): suspend () -> Any? = {
    api.updateSettings(
        buildJsonObject {
            // Building the body is deferred until the returned lambda is invoked.
            put("dailyGoalMinutes", minutes)
        },
    )
}
