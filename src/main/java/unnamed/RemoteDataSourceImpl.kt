package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class RemoteDataSourceImpl(val dataSource: DataStore<Preferences>) : LoggerStore {

    /**
     * The save is wrapped in a task and handed to the data source.
     */
    override suspend fun loadItem(i: Int, s: String) {
        val i1 = SaveValueBlock(this, s, i, null)
        val c = ResumableTask(9.toByte(), null, i1)
        dataSource.updateData(c)
    }

    override fun observeItems(s: String): Flow<*> {
        val wp = dataSource.data
        return ValueFlow(wp, this, s, 2.toByte()).distinctUntilChanged()
    }
}
