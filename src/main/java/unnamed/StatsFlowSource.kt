package unnamed

import kotlin.coroutines.CoroutineContext

/** What SuspendTask case 8 reads: the source whose two values it emits as a pair. */
interface StatsFlowSource {
    val dataSource: StatsDataSource
}

/** Gives two values: [load] suspends, [read] blocks and so is run on [dispatcher]. */
interface StatsDataSource {
    val dispatcher: CoroutineContext

    suspend fun load(): Any?

    fun read(): Any?
}
