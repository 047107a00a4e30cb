package unnamed

/**
 * The type ServiceProvider case 29 picks by build type: NotificationRepository on the backend
 * side, CourseStore (over the attempts table) on the local side.
 */
interface DeviceInfo
