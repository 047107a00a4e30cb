package unnamed

import java.util.LinkedHashMap

private class LeagueAnonymousUpdater(
    private val repository: LibraryRepository,
    private val anonymous: Boolean,
) {
    suspend fun updateLeagueAnonymous(): Any? {
        // The body holds only this key, so no other setting is sent.
        val body = LinkedHashMap<String, zb1>()
        body["leagueAnonymous"] = gc1(anonymous, false)
        return repository.api.updateSettings(mc1(body))
    }
}
