package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * The local side of [SyncStore]: the offline data has no libraries, and the league settings stay
 * in the session DataStore through [pushRepository].
 */
class LocalLibraryRepository(
    private val pushRepository: WeekRangeSyncer,
    private val handler: ProfileInstallerSupport,
) : SyncStore {

    override suspend fun fetchLibrary(id: String): LeagueInfo = throw NotFound("Item not found")

    override fun observeLibrary(id: String): Flow<Any?> = pushRepository.observeData(id)

    override suspend fun updateLibrary(id: String, needsGuard: Boolean) {
        pushRepository.syncData(id, needsGuard)
    }
}
