/*
 * Sends a settings update with a single key, leagueAnonymous, set to the constructor flag. For
 * example, false sends {"leagueAnonymous": false}. It returns whatever the repository api's
 * updateSettings returns.
 */
package unnamed

import java.util.LinkedHashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class LeagueAnonymousUpdater(
    private val repository: LibraryRepository,
    private val anonymous: Boolean,
) {
    suspend fun updateLeagueAnonymous(): Any? {
        val body = LinkedHashMap<String, JsonElement>()
        body["leagueAnonymous"] = JsonPrimitive(anonymous)
        return repository.api.updateSettings(JsonObject(body))
    }
}
