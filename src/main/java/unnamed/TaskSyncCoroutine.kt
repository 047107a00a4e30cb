package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Fetches the course groups, then emits everything from the flow built on the
 * student's source flow and those groups.
 */
internal class TaskSyncCoroutine(
    private val deps: SyncDeps
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, student: StudentEntry) {
        // Groups are fetched once, before collection starts, so later changes to them are not seen
        // here.
        val subjects = (deps.repository as CatalogSource).fetchSubjects()
        val source = (deps.progressStore as ProgressStore).observe(student.id)
        // Suspends until the progress flow completes.
        collector.emitAll(SubjectProgressFlow(source, student, subjects))
    }
}
