package unnamed

import com.quabenia.educationlibrary.data.remote.dto.JoinedLibraryDto
import com.quabenia.educationlibrary.data.remote.dto.LibraryDto
import kotlinx.coroutines.flow.Flow

class LibraryRepository(
    private val api: ChatApi,
    private val cache: ConfigSource,
    private val dao: ListingQueries,
    private val syncer: EventRepository,
    launcher: Launcher
) : SyncStore {

    /**
     * The cache reload starts as soon as the repository is built, through the given launcher.
     */
    private val refreshTask: LaunchedTask = Launcher.launch(launcher) { cache.reload() }

    override suspend fun fetchLibrary(id: String): LeagueInfo {
        val joined: JoinedLibraryDto = dao.execute { api.getLibraryById(id) }
        val library: LibraryDto = joined.library
        // Runs only after the query returns; if it throws, no sync happens and nothing is
        // returned.
        syncer.notifyChanged()
        return LeagueInfo(library.id, library.name, library.city)
    }

    override fun observeLibrary(id: String): Flow<Any?> =
        observeWith(syncer.events) { value -> emit(value) }

    override suspend fun updateLibrary(id: String, needsGuard: Boolean) {
        dao.execute { api.updateLibrary(needsGuard) }
        syncer.notifyChanged()
    }
}
