/*
 * Signs in against the locally loaded student list instead of a server. requestOtp only checks
 * that some student has the phone, and verifyOtp matches phone and pin and then saves that
 * student's id. observeState maps each stored id back to a loaded student to emit the current
 * User. signOut clears the session store.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AuthSessionRepository(
    private val authSource: SessionHolder,
    private val sessionStore: AuthGateway,
) : ApiService {

    /** A stored id that no loaded student has counts as signed out. */
    override fun observeState(): Flow<User?> = sessionStore.studentId.map { id ->
        authSource.loadStudents().firstOrNull { it.id == id }
            ?.let { student -> User(student.id, student.name, student.phone, null, null) }
    }

    override suspend fun signOut() {
        sessionStore.clear()
    }

    override suspend fun requestOtp(phone: String): Boolean =
        authSource.loadStudents().any { it.phone == phone }

    override suspend fun verifyOtp(phone: String, code: String): User? {
        val student = authSource
            .loadStudents().firstOrNull {
                // The entered code is compared with the student's stored pin, so the pin serves as
                // the one-time code.
                it.phone == phone && it.pin == code
            } ?: return null
        sessionStore.saveStudentId(student.id)
        return User(
            student.id,
            student.name,
            student.phone,
            null,
            null,
        )
    }
}
