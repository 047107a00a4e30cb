package unnamed

/**
 * Assessments of the local side: attempts are graded on the device and kept in Room `attempts`.
 */
class ExamRepository(
    private val courses: CatalogSource,
    private val deviceInfo: DeviceInfo,
    private val examStore: ExamStore,
    private val cacheHolder: CacheHolder,
) : ThemeStore
