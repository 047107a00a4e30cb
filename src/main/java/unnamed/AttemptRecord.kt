package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One assessment attempt of a student (table `attempts`); DatabaseQuery kind 0 reads them back. */
@Entity(tableName = "attempts")
data class AttemptRecord(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val userId: String,
    val assessmentId: String,
    val courseId: String,
    val assessmentTitle: String,
    val courseTitle: String,
    val type: String,
    val score: Int,
    val total: Int,
    val attemptedAt: Long,
)
