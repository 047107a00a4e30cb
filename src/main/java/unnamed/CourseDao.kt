package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RoomDatabase

/** Assessment attempts (table `attempts`). */
@Dao
interface CourseDao {
    /** The database the queries run on; ExamStore runs its own queries on it. */
    val db: RoomDatabase

    @Query("SELECT * FROM attempts WHERE userId = :userId ORDER BY attemptedAt DESC")
    suspend fun attempts(userId: String): List<AttemptRecord>

    @Insert
    suspend fun insert(attempt: AttemptRecord)
}
