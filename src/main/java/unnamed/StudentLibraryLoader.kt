/*
 * Builds a flow chosen by kind and emits all of its values into the given collector. firstArg,
 * secondArg and value are cast to the types each branch expects, and a wrong type throws
 * ClassCastException. Kind 0 passes a course fetch, the store's items and a course progress flow
 * to DerivedFlow with a start action and an error handler. Kind 1 builds library progress for one
 * student and their classmates, and any other kind follows the holder's auth state.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

private class StudentLibraryLoader(
    private val kind: Byte,
    private val firstArg: Any?,
    private val secondArg: Any?,
) {
    suspend fun loadStudentLibraries(collector: FlowCollector<Any?>, value: Any?) {
        // Any kind other than 0 or 1 takes the auth-state branch.
        when (kind.toInt()) {
            0 -> {
                val model = firstArg as ProgressModel
                (value as Number).toInt()
                val client = model.client
                val courseId = model.courseId
                val fetched = FlowWrapper(CourseFetchBlock(9, null, client, courseId), 4)
                val sources = arrayOf<Flow<*>>(
                    fetched,
                    model.store.items.asStateFlow(),
                    (secondArg as CourseProgressSource).flow,
                )
                val combined = FlowWrapper(DerivedFlow(sources, CombineTransform(model, null), 2), 1)
                val started = StartFlow(StartAction(2, null, 0), combined)
                collector.emitAll(CatchingFlow(started, CourseErrorHandler(3, null, 0), 1))
            }
            1 -> {
                val repository = secondArg as StudentProgressRepository
                val studentId = firstArg as String
                val pair = value as Pair<*, *>
                // The casts to List and Catalog check only the outer types; element casts fail
                // later, when a student entry is read.
                val students = pair.first as List<StudentEntry>
                val catalog = pair.second as Catalog
                // If the student or their library cannot be found, the call ends with
                // LookupException and nothing is emitted.
                val student = students.firstOrNull { it.id == studentId }
                    ?: throw LookupException("Student not found")
                val library = catalog.libraries.firstOrNull { it.id == student.libraryId }
                    ?: throw LookupException("Library not found")
                // One combined flow per student of the same library
                val flows: List<Flow<*>> = students
                    .filter { it.libraryId == library.id }
                    .map { classmate ->
                        val progress = repository.progressDao.observeProgress(classmate.id)
                        val stats = repository.statsDao.observeStats(classmate.id)
                        val settings = MappedFlow(repository.settingsStore.observeSettings(), repository, classmate, 3)
                        // Each classmate's progress, stats and mapped settings feed one
                        // DerivedFlow, with a ProgressTransform that also receives the requesting
                        // studentId.
                        DerivedFlow(
                            arrayOf<Flow<*>>(progress, stats, settings),
                            ProgressTransform(classmate, studentId, repository, null),
                            2,
                        )
                    }
                // For example, students A and B in library L1 and C in L2, with studentId A, give
                // two flows, for A and B, because the requester is included.
                val merged = FlowWrapper(flows.toList().toTypedArray(), 3)
                collector.emitAll(LibraryProgressFlow(merged, library, repository, catalog))
            }
            else -> {
                (value as Number).toInt()
                val holder = firstArg as AuthStateHolder
                // The holder's repository must implement ApiService, or the cast throws.
                val state = (holder.repository as ApiService).observeState()
                // transformLatest cancels the work started for an earlier auth state once a newer
                // state arrives.
                val latest = FilteredFlow(state, 0).transformLatest(FlowLambda(4, null, holder))
                val chained = DistinctValuesFlow(latest, 3)
                collector.emitAll(CatchingFlow(chained, FlowLambda(secondArg as ProgressViewModel, null), 1))
            }
        }
    }
}
