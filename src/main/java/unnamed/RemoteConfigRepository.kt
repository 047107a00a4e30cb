package unnamed

/**
 * The remote configuration endpoints of [ConfigRepository] behind the error mapping. No caller
 * in the tree names a member yet.
 */
class RemoteConfigRepository(
    private val api: ConfigRepository,
    private val mapper: ApiErrorMapper,
)
