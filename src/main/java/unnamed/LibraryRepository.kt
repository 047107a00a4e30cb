package unnamed

import com.quabenia.educationlibrary.data.remote.dto.JoinedLibraryDto
import com.quabenia.educationlibrary.data.remote.dto.LibraryDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LibraryRepository(
    val api: ChatSource,
    internal val cache: ConfigSource,
    internal val errorMapper: ApiErrorMapper,
    private val events: EventRepository,
    launcher: ScopeFactory
) : SyncStore {

    /**
     * The cache reload starts as soon as the repository is built, through the given launcher.
     */
    private val refreshTask: Job = ScopeFactory.launch(launcher) { cache.reload() }

    /**
     * The student's league anonymity as the server has it (the flag LocalLibraryRepository keeps locally),
     * cached until the change bus reports a change.
     */
    val leagueAnonymous = launcher.create<Boolean> { errorMapper.safeCall { api.getMe().leagueAnonymous } }

    override suspend fun fetchLibrary(id: String): LeagueInfo {
        val joined: JoinedLibraryDto = errorMapper.safeCall { api.getLibraryById(id) }
        val library: LibraryDto = joined.library
        // Runs only after the query returns; if it throws, no sync happens and nothing is
        // returned.
        events.notifyChanged()
        return LeagueInfo(library.id, library.name, library.city)
    }

    override fun observeLibrary(id: String): Flow<Any?> =
        flow { events.events.collect { value -> emit(value) } }

    override suspend fun updateLibrary(id: String, needsGuard: Boolean) {
        errorMapper.safeCall { api.updateLibrary(needsGuard) }
        events.notifyChanged()
    }
}
