package unnamed

import com.quabenia.educationlibrary.data.remote.dto.JoinedLibraryDto
import com.quabenia.educationlibrary.data.remote.dto.LibraryDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LibraryRepository(
    val api: StudentApi,
    internal val cache: ConfigSource,
    internal val dao: ApiErrorMapper,
    private val syncer: EventRepository,
    launcher: ScopeFactory
) : SyncStore {

    /**
     * The cache reload starts as soon as the repository is built, through the given launcher.
     */
    private val refreshTask: Job = ScopeFactory.launch(launcher) { cache.reload() }

    /**
     * The student's league anonymity as the server has it (the flag PushHandler keeps locally),
     * cached until the change bus reports a change.
     */
    val libraryState = launcher.create<Boolean> { dao.safeCall { api.getMe().leagueAnonymous } }

    override suspend fun fetchLibrary(id: String): LeagueInfo {
        val joined: JoinedLibraryDto = dao.safeCall { api.getLibraryById(id) }
        val library: LibraryDto = joined.library
        // Runs only after the query returns; if it throws, no sync happens and nothing is
        // returned.
        syncer.notifyChanged()
        return LeagueInfo(library.id, library.name, library.city)
    }

    override fun observeLibrary(id: String): Flow<Any?> =
        flow { syncer.events.collect { value -> emit(value) } }

    override suspend fun updateLibrary(id: String, needsGuard: Boolean) {
        dao.safeCall { api.updateLibrary(needsGuard) }
        syncer.notifyChanged()
    }
}
