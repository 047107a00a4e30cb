package unnamed

import com.quabenia.educationlibrary.data.remote.dto.PlansDto
import com.quabenia.educationlibrary.data.remote.dto.StartPlanDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.LocalDate

class DateEventRepository(
    val apiService: ChatSource,
    val errorMapper: ApiErrorMapper,
    val localStore: EventRepository,
    appScope: ScopeFactory,
) : Clock {
    /**
     * plans is built once, when this repository is constructed.
     */
    val plans = appScope.create<PlansDto> { errorMapper.safeCall { apiService.getPlans() } }

    /**
     * Returns a flow derived from the local store's events: the plan start dates by course id.
     * When two plans share a course the later one wins; plans not started are left out.
     */
    override fun currentTimeMillis(key: String): Flow<Any?> =
        localStore.events.map { _ ->
            plans.getOrLoad()?.items.orEmpty()
                .filter { it.startedOn != null }
                .associate { it.courseId to LocalDate.parse(it.startedOn) }
        }

    /**
     * Runs the update for the given entry and date, then refreshes the local store.
     */
    override suspend fun todayLocalDate(
        firstKey: String,
        secondKey: String,
        date: LocalDate
    ) {
        // The remote update runs first. If it throws, the local store is not synced.
        errorMapper.safeCall { apiService.startPlan(secondKey, StartPlanDto(date.toString())) }
        localStore.notifyChanged()
    }
}
