package unnamed

import android.app.Application
import com.quabenia.educationlibrary.data.remote.dto.LibraryDto
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The local side (BuildSettings.debugBuild = false): reviews graded on the device, the library's league. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalSideTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    private val assessment = CourseAssessment("t9", "c1", "Unit test", AssessmentType.TEST, 10, false, listOf("en"), null, null, null, false)

    private val course = CourseDetail(
        "c1", "g1", "Algebra", "", "", "", 0, emptyList(), emptyList(), listOf(assessment), emptyList(), 0, null, emptyList(), "COURSE",
    )

    @Test
    fun submittedReviewIsGradedSavedAndRankedAgainstOtherStudents() = runBlocking {
        val db = StorageFactory.create(context)
        val dao = db.attemptDao()
        dao.insert(AttemptRecord(0, "u2", "t9", "c1", "Unit test", "Algebra", "TEST", 9, 10, 1_000))
        dao.insert(AttemptRecord(0, "u3", "t9", "c1", "Unit test", "Algebra", "TEST", 5, 10, 2_000))
        val history = QuizHistoryRepository(dao)
        val backend = ReviewBackend(history, history, ExamStore(SessionHolder(AssetJsonReader(context, Json), Dispatchers.IO), dao), CacheHolder(26))
        val questions = listOf(
            QuestionItem("q1", "1 + 1?", listOf("1", "2"), 1, null),
            QuestionItem("q2", "2 - 2?", listOf("0", "2"), 0, null),
        )

        val summary = backend.submit("u1", ReviewInput(course, assessment, questions), mapOf("q1" to 1, "q2" to 1))

        // One of two right: 0.5; of the others only 0.9 is higher, the equal 0.5 is not.
        assertEquals(1, summary.score)
        assertEquals(2, summary.total)
        assertEquals(listOf(ItemScore(questions[0], 1), ItemScore(questions[1], 1)), summary.items)
        assertEquals(Rank(2, 3), summary.mastery)
        // The attempt is stored under the student's id and comes first, as the newest.
        val attempts = backend.history(assessment, "q1").attempts
        assertEquals(listOf("u1", "u3", "u2"), attempts.map { it.id })
        assertEquals(TimeRecord("u1", "t9", "c1", "Unit test", "Algebra", AssessmentType.TEST, 1, 2, attempts[0].timestamp), attempts[0])
        db.close()
    }

    @Test
    fun leagueOfTheLibraryRanksTheWeekAndHidesOtherAnonymousStudents() = runBlocking {
        val repository = StudentProgressRepository(
            object : CatalogSource {
                override suspend fun fetchSubjects(): List<CourseGroupItem> = emptyList()
                override suspend fun getQuestions(s: String): List<QuestionItem> = emptyList()
                override suspend fun getCourse(l: String): CourseDetail? = null
            },
            object : ProgressDao {
                override fun observeProgress(userId: String) = emptyFlow<List<LearningActivity>>()
            },
            object : StatsDao {
                override fun observeStats(userId: String) = emptyFlow<List<AttemptRecord>>()
            },
            object : SettingsStore {
                override fun observeSettings() = emptyFlow<androidx.datastore.preferences.core.Preferences>()
            },
        )
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
        val now = System.currentTimeMillis()
        val lastWeek = monday.minusDays(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        val asha = StudentEntry("s1", "Asha Rao", "9000000001", "1111", "l1")
        // Only this week's minutes and tests count.
        val week = ProgressTransform(asha, "s1", repository, null).invoke(
            arrayOf(
                listOf(
                    LearningActivity(1, "s1", "c1", "focus_1", "FOCUS_SESSION", now, 30),
                    LearningActivity(2, "s1", "c1", "focus_0", "FOCUS_SESSION", lastWeek, 50),
                ),
                listOf(
                    AttemptRecord(1, "s1", "t9", "c1", "Unit test", "Algebra", "TEST", 8, 10, now),
                    AttemptRecord(2, "s1", "q1", "c1", "Quiz", "Algebra", "QUIZ", 1, 10, now),
                ),
                false,
            ),
        )
        assertEquals(ClassmateProgress("s1", "Asha Rao", 30, 80, false, true), week)

        val weeks = listOf(
            ClassmateProgress("s3", "Meena Das", 30, null, false, false),
            week,
            ClassmateProgress("s2", "Ravi Kumar", 45, null, true, false),
        )
        val board = LibraryProgressFlow(flowOf(weeks), LibraryDto("l1", "Town library", "Pune"), repository, Catalog(emptyList()))
            .first() as LeagueBoard

        val you = LeagueEntry(2, "s1", "Asha Rao", "AR", 30, 80, true)
        val above = LeagueEntry(1, "s2", "Anonymous", "?", 45, null, false)
        assertEquals(
            LeagueBoard(LeagueInfo("l1", "Town library", "Pune"), monday, listOf(above, you, LeagueEntry(3, "s3", "Meena Das", "MD", 30, null, false)),
                you, above, 16, 0, emptyList<FeedItem>(), false),
            board,
        )
    }
}
