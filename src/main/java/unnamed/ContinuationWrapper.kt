package unnamed

class ContinuationWrapper(
    private val owner: FeatureFlagRepository,
    private val kind: Byte,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? =
        when (kind) {
            0.toByte() -> owner.configRepository.fetchConfig()
            else -> owner.authRepository.getAppConfig()
        }
}
