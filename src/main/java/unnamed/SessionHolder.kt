package unnamed

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The bundled data of the offline side. Each file is read once, on first use, on [dispatcher].
 */
class SessionHolder(
    @JvmField val source: AssetJsonReader,
    @JvmField val dispatcher: CoroutineContext,
) {
    private val students = lazy(JsonDataLoader(this, 0))

    @Suppress("UNCHECKED_CAST")
    suspend fun loadStudents(): List<StudentEntry> = withContext(dispatcher) { students.value as List<StudentEntry> }
}
