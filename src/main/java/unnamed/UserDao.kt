/*
 * Room access to learning events, returning one user's events sorted by occurredAt ascending and
 * inserting events one at a time.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/** Learning events (table `learning_activity`). */
@Dao
interface UserDao {
    @Query("SELECT * FROM learning_activity WHERE userId = :userId ORDER BY occurredAt")
    suspend fun activities(userId: String): List<LearningActivity>

    @Insert
    suspend fun insert(activity: LearningActivity)
}
