package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.LocalDate

class DateEventRepository(
    val apiService: ConfigSource,
    val tokenStore: ApiErrorMapper,
    val localStore: EventRepository,
    appScope: ScopeFactory,
) : DateEventSource {
    /**
     * stateFlow is built once, when this repository is constructed.
     */
    val stateFlow = appScope.create(ConfigFetchCoroutine(this, null, 1))

    /**
     * Returns a flow derived from the local store's events.
     */
    override fun flowFor(id: String): Flow<List<DateEvent>> =
        localStore.events.map(EventListBlock(4, null, this))

    /**
     * Runs the update for the given entry and date, then refreshes the local store.
     */
    override suspend fun updateEntry(
        id: String,
        entryId: String,
        date: LocalDate
    ) {
        // The remote update runs first. If it throws, the local store is not synced.
        tokenStore.call(EntryUpdateBlock(this, entryId, date, null, 4))
        localStore.notifyChanged()
    }
}
