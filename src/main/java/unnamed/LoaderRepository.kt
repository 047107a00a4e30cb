package unnamed

/**
 * A repository whose cached value ContinuationLambda case 5 loads each time the change bus
 * reports a new version.
 */
interface LoaderRepository {
    val loader: ExpiringCache<*>
}
