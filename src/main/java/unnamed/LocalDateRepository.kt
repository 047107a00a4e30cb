package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import java.time.LocalDate

class LocalDateRepository(private val source: DataStore<Preferences>) : Clock {

    override fun currentTimeMillis(key: String): Flow<Any?> {
        val flow = source.data
        return KeyedEntryFlow(flow, this, key, 5).distinctUntilChanged()
    }

    override suspend fun todayLocalDate(firstKey: String, secondKey: String, date: LocalDate) {
        val block = SaveEntryBlock(this, firstKey, secondKey, date, null, 0)
        source.updateData(TransactionBlock(9, null, block))
    }
}
