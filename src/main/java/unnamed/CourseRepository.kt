package unnamed

/**
 * Courses and assessments of the backend side: [api] serves the course and attempt calls.
 */
class CourseRepository(
    val api: NotificationApi,
    private val errorMapper: ApiErrorMapper,
    private val events: EventRepository,
    private val clock: WallClock,
    private val courseCache: CourseCacheRepository,
) : ThemeStore
