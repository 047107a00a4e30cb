package unnamed

import kotlinx.coroutines.flow.Flow

class RemoteDataSourceImpl(val dataSource: r40) : LoggerStore {

    /**
     * The save is wrapped in a task and handed to the data source.
     */
    override suspend fun loadItem(i: Int, s: String) {
        val i1 = SaveValueBlock(this, s, i, null)
        val c = ResumableTask(9.toByte(), null, i1)
        dataSource.a(c)
    }

    override fun observeItems(s: String): Flow<*> {
        val wp = dataSource.b()
        return zp2.Q(ValueFlow(wp, this, s, 2.toByte()))
    }
}
