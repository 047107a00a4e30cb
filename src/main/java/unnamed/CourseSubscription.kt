package unnamed

import androidx.room.Entity

/** A course a student is enrolled in (table `subscriptions`); DatabaseQuery kind 3 reads the course ids. */
@Entity(tableName = "subscriptions", primaryKeys = ["userId", "courseId"])
data class CourseSubscription(
    val userId: String,
    val courseId: String,
    val paymentId: String?,
)
