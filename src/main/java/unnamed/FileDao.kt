package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** Course subscriptions (table `subscriptions`). */
@Dao
interface FileDao {
    @Query("SELECT courseId FROM subscriptions WHERE userId = :userId")
    suspend fun subscribedCourseIds(userId: String): List<String>

    /** Enrolling again in the same course replaces the row. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(subscription: CourseSubscription)
}
