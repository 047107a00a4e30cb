package unnamed

/**
 * The signed-in student's profile on the backend side: [userApi] loads and changes it, [session]
 * keeps the cached user, [userSource] fetches and syncs it.
 */
class LessonRepository(
    val userApi: LessonApi,
    val errorMapper: ApiErrorMapper,
    val session: TokenStorage,
    scopeFactory: ScopeFactory,
) {
    internal val userSource = UserProfileCoroutine(this)
}
