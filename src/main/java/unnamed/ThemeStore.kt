package unnamed

/**
 * The debug-flag switch of ServiceProvider case 53: CourseRepository on the backend side,
 * ExamRepository on the local side. No caller calls a member through it yet.
 */
interface ThemeStore
