package unnamed

import kotlinx.coroutines.flow.Flow
import java.time.LocalDate

class LocalDateRepository(private val source: StudyApi) : Clock {

    override fun currentTimeMillis(key: String): Flow<Any?> {
        val flow = source.observe()
        return ErrorUtils.wrapFlow(KeyedEntryFlow(flow, this, key, 5))
    }

    override suspend fun todayLocalDate(firstKey: String, secondKey: String, date: LocalDate) {
        val block = SaveEntryBlock(this, firstKey, secondKey, date, null, 0)
        source.perform(TransactionBlock(9, null, block))
    }
}
