package unnamed

/**
 * The flags request of [FeatureFlagRepository]: kind 0 asks for the signed-in student's config,
 * any other kind for the app-wide config.
 */
class FeatureFlagRequest(
    private val repository: FeatureFlagRepository,
    private val kind: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        if (kind == 0) repository.configRepository.getMeConfig() else repository.authRepository.getAppConfig()
}
