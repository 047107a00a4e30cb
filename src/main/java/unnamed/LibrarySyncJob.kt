package unnamed

// Runs the cache reload through the query executor.
internal fun LibraryRepository.reloadBlock(): suspend () -> Any? = {
    errorMapper.safeCall { cache.reload() }
}
