package unnamed

/**
 * The flags request FeatureFlagRepository runs through safeCall: kind 0 reads the signed-in
 * user's config, any other kind the app-wide config.
 */
class FeatureFlagRequest(
    private val owner: FeatureFlagRepository,
    private val kind: Byte,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        when (kind) {
            0.toByte() -> owner.configRepository.fetchConfig()
            else -> owner.authRepository.getAppConfig()
        }
}
