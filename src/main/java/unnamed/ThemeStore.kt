package unnamed

/**
 * The course catalogue the screens read. CourseRepository asks the server; ExamRepository is the
 * local side. No caller in the tree names a member yet.
 */
interface ThemeStore
