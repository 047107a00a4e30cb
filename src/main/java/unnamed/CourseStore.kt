package unnamed

/**
 * The local side of ServiceProvider case 29, over Room `attempts`.
 */
class CourseStore(
    private val dao: CourseDao,
) : DeviceInfo
