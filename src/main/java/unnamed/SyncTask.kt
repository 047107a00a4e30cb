package unnamed

/**
 * A piece of work ContinuationLambda case 7 runs once in the scope it is launched in.
 */
fun interface SyncTask {
    suspend fun run()
}
