package unnamed

/**
 * Courses and assessments of the backend side: [api] serves the course and attempt calls.
 */
class CourseRepository(
    val api: NotificationApi,
    private val errorMapper: ApiErrorMapper,
    private val events: EventRepository,
    private val cacheHolder: CacheHolder,
    private val courseCache: CourseCacheRepository,
) : ThemeStore
