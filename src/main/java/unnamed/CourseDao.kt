package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/** Assessment attempts (table `attempts`). */
@Dao
interface CourseDao {
    @Query("SELECT * FROM attempts WHERE userId = :userId ORDER BY attemptedAt DESC")
    suspend fun attempts(userId: String): List<AttemptRecord>

    @Insert
    suspend fun insert(attempt: AttemptRecord)
}
