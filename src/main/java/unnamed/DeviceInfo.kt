package unnamed

/**
 * The debug-flag switch of ServiceProvider case 29: NotificationRepository on the backend side,
 * CourseStore on the local side. No caller calls a member through it yet.
 */
interface DeviceInfo
