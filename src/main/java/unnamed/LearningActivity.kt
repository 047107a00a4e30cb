package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One learning event of a student (table `learning_activity`); DatabaseQuery kind 1 reads them back. */
@Entity(tableName = "learning_activity")
data class LearningActivity(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val userId: String,
    val courseId: String,
    val contentId: String,
    val type: String,
    val occurredAt: Long,
    val minutes: Int,
)
