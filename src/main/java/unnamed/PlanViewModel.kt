package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * The Plan tab: the study plans of the student's courses (days with their tasks and status, the
 * day the plan was started on) with one selected, and today's minutes against the daily goal with
 * the streak.
 */
class PlanViewModel(
    private val catalog: CatalogSource,
    private val planDates: Clock,
    private val goals: LoggerStore,
    private val progress: ProgressRepository,
    private val session: ApiService,
    private val config: ErrorReporter,
    private val changes: EventRepository,
) : ViewModel() {

    /** The daily goals the student can pick, as the app config serves them. */
    val goalChoices: List<Int>
        get() = config.config.value.goalChoicesMinutes

    /** The course id of the plan picked on the chips; null picks the first plan. */
    @JvmField
    val selection = MutableStateFlow<String?>(null)

    private val plans = MutableStateFlow<UiState<List<Plan>>>(UiState.Idle)

    private val today = MutableStateFlow<TodayProgress?>(null)

    @JvmField
    val progressState: StateFlow<TodayProgress?> = today.asStateFlow()

    @JvmField
    val planState: StateFlow<UiState<PlanScreenState>> = combine(plans, selection) { state, selected ->
        when (state) {
            is UiState.Success -> {
                val list = state.value
                UiState.Success(PlanScreenState(list, list.firstOrNull { it.id == selected } ?: list.firstOrNull()))
            }
            is UiState.Error -> state
            else -> UiState.Idle
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Idle)

    /** Loaded at once, and again whenever the change bus reports a change (e.g. a focus session's minutes). */
    init {
        viewModelScope.launch { changes.events.collect { refresh() } }
    }

    fun refresh() {
        viewModelScope.launch {
            plans.value = UiState.Idle
            try {
                val studentId = session.observeState().first()?.id ?: ""
                val learning = ProgressCoroutine(3, progress).invoke(null) as LearningProgress
                val date = LocalDate.now()
                @Suppress("UNCHECKED_CAST")
                val starts = planDates.currentTimeMillis(studentId).first() as Map<String, LocalDate>? ?: emptyMap()
                val enrolled = (learning.courses as List<CourseProgress>).associateBy { it.id }
                val courses = catalog.fetchSubjects().flatMap { it.courses }
                    .filter { it.id in enrolled && it.plan.isNotEmpty() }
                    .distinctBy { it.id }
                plans.value = UiState.Success(courses.map { course ->
                    buildPlan(course, starts[course.id], enrolled[course.id]?.completedItemIds ?: emptySet(), date)
                })
                @Suppress("UNCHECKED_CAST")
                val minutesByDay = learning.minutesByDay as Map<LocalDate, Int>
                val goal = (goals.observeGoal(studentId).first() as Number?)?.toInt() ?: DEFAULT_GOAL_MINUTES
                today.value = TodayProgress(minutesByDay[date] ?: 0, goal, Streak(CacheHolder.streak(minutesByDay, date)))
            } catch (e: Exception) {
                plans.value = UiState.Error(ErrorMessages.toMessage(e))
            }
        }
    }

    /** Starts [plan] today; the plans are loaded again. */
    fun startPlan(plan: Plan) {
        viewModelScope.launch {
            val studentId = session.observeState().first()?.id ?: return@launch
            runCatching { planDates.todayLocalDate(studentId, plan.id, LocalDate.now()) }
            refresh()
        }
    }

    /** Changes the daily goal to [minutes]; today's card is loaded again. */
    fun setDailyGoal(minutes: Int) {
        viewModelScope.launch {
            val studentId = session.observeState().first()?.id ?: return@launch
            runCatching { goals.saveGoal(minutes, studentId) }
            refresh()
        }
    }

    companion object {
        /** The goal while the student has none (UserDto.dailyGoalMinutes defaults to it too). */
        const val DEFAULT_GOAL_MINUTES = 60

        /**
         * The plan of [course] as started on [startedOn]: day n falls on startedOn + n - 1. A day
         * whose tasks are all done is DONE; otherwise it is MISSED before [today], TODAY on it and
         * UPCOMING after it. A plan not started has no dates, so its unfinished days are upcoming.
         */
        @JvmStatic
        fun buildPlan(course: CourseDetail, startedOn: LocalDate?, completed: Set<String>, today: LocalDate): Plan {
            val items = HashMap<String, Pair<String, SourceType>>()
            course.videos.forEach { items[it.lessonId] = it.lessonTitle to SourceType.VIDEO }
            course.pdfs.forEach { items[it.id] = it.title to SourceType.PDF }
            course.assessments.forEach {
                items[it.id] = it.title to if (it.type == AssessmentType.TEST) SourceType.TEST else SourceType.QUIZ
            }
            val days = course.plan.sortedBy { it.day }.mapTo(ArrayList()) { day ->
                val tasks = day.itemIds.mapNotNull { id ->
                    items[id]?.let { (title, type) -> PlanTask(id, title, type, id in completed) }
                }
                val date = startedOn?.plusDays((day.day - 1).toLong())
                val status = when {
                    tasks.isNotEmpty() && tasks.all { it.done } -> PlanDayStatus.DONE
                    date == null -> PlanDayStatus.UPCOMING
                    date.isBefore(today) -> PlanDayStatus.MISSED
                    date == today -> PlanDayStatus.TODAY
                    else -> PlanDayStatus.UPCOMING
                }
                PlanDayState(day.day, day.title, status, tasks)
            }
            val currentDay = startedOn?.let {
                (ChronoUnit.DAYS.between(it, today).toInt() + 1).coerceIn(1, maxOf(days.size, 1))
            }
            return Plan(course.id, course.title, days, startedOn, currentDay)
        }
    }
}
