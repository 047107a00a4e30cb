package unnamed

import kotlinx.coroutines.Job

/**
 * Content that loads in a job of its own; SuspendCollector case 0 asks it to load again on a
 * signal, once its last load is done.
 */
interface ContentLoader {
    val loadJob: Job

    fun load(refresh: Boolean)
}
