package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The student's library and league settings. LibraryRepository asks the server; LocalLibraryRepository is
 * the local side.
 */
interface SyncStore {
    suspend fun fetchLibrary(id: String): LeagueInfo

    fun observeLibrary(id: String): Flow<Any?>

    suspend fun updateLibrary(id: String, needsGuard: Boolean)
}
