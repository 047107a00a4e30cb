package unnamed

import com.quabenia.educationlibrary.data.remote.dto.UserDto

internal class UserProfileCoroutine(private val repository: LessonRepository) {
    suspend fun fetchUser(): UserDto = repository.userApi.load()

    // Stores the fetched user only when it is the signed-in user and has changed.
    suspend fun syncUser(): UserDto {
        with(repository.session) {
            val fetched = repository.errorMapper.safeCall { fetchUser() } as UserDto
            val current = currentUser.value
            // The domain form is compared, and a null current user never matches, so nothing is
            // saved then.
            if (current?.id == fetched.id && current != fetched.toDomain()) saveUser(fetched)
            // The fetched user is returned whether or not it was saved.
            return fetched
        }
    }
}
