package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.room.util.getColumnIndexOrThrow

/**
 * A query of Room `attempts` run on one connection. Kind 0 gives the score of every attempt at the
 * assessment [assessmentId] by a student other than [userId], as the share of correct answers
 * (0.0 for an attempt with no questions).
 */
class CourseQueryJob(
    private val assessmentId: String,
    private val userId: String,
    private val kind: Byte,
) : (SQLiteConnection) -> List<Double> {

    override fun invoke(connection: SQLiteConnection): List<Double> =
        when (kind.toInt()) {
            0 -> {
                val stmt = connection.prepare("SELECT score, total FROM attempts WHERE assessmentId = ? AND userId != ?")
                try {
                    stmt.bindText(1, assessmentId)
                    stmt.bindText(2, userId)
                    val columnScore = getColumnIndexOrThrow(stmt, "score")
                    val columnTotal = getColumnIndexOrThrow(stmt, "total")
                    val scores = ArrayList<Double>()
                    while (stmt.step()) {
                        val score = stmt.getLong(columnScore)
                        val total = stmt.getLong(columnTotal)
                        scores.add(if (total == 0L) 0.0 else score.toDouble() / total)
                    }
                    scores
                } finally {
                    stmt.close()
                }
            }
            else -> throw IllegalArgumentException("Unknown query kind $kind")
        }
}
