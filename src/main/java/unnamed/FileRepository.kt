package unnamed

import kotlinx.coroutines.withContext

/**
 * The local side's enrolments, in Room `subscriptions`.
 */
class FileRepository(
    private val dao: FileDao,
    private val session: SessionHolder,
) : SettingsDao {

    /** Enrolling again in the same course replaces the row. */
    override suspend fun enroll(userId: String, courseId: String, paymentId: String?) {
        withContext(session.dispatcher) { dao.insert(CourseSubscription(userId, courseId, paymentId)) }
    }
}
