package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The student's daily goal on the backend side: read from and written to the "me" profile
 * through [userRepository].
 */
class GroupRepository(
    private val api: ConfigSource,
    private val errorMapper: ApiErrorMapper,
    private val events: EventRepository,
    val userRepository: LessonRepository,
) : LoggerStore {

    /** Stores [minutes] as the daily goal; [studentId] is the student id the local side keys it by. */
    override suspend fun saveGoal(minutes: Int, studentId: String) {
        errorMapper.safeCall {
            userRepository.userApi.updateProfile(buildJsonObject { put("dailyGoalMinutes", minutes) })
        }
    }

    /** One value: the daily goal of the signed-in student, as the server has it. */
    override fun observeGoal(studentId: String): Flow<*> =
        flow { emit(errorMapper.safeCall { userRepository.userApi.load() }.dailyGoalMinutes) }
}
