package unnamed

/**
 * Enrolment of a student in a course once a payment went through. FileRepository keeps it in
 * Room `subscriptions` on the local side.
 */
interface SettingsDao {
    suspend fun enroll(userId: String, courseId: String, paymentId: String?)
}
