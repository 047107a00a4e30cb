package unnamed

// Runs the cache reload through the query executor.
internal fun LibrarySyncJob.reloadBlock(): suspend () -> Any? = {
    dao.execute { cache.reload() }
}
