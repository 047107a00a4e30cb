package unnamed

import androidx.appcompat.app.AppCompatDelegate
import com.quabenia.educationlibrary.data.remote.dto.RemoteCourseDto
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

class CourseCacheRepository(
    val api: CourseApi,
    val fetcher: ApiErrorMapper
) : CatalogSource {

    var cachedCourses: List<CourseGroupItem>? = null
    var cachedAt = 0L

    val cache = ConcurrentHashMap<String, Any?>()
    val mutex = Mutex()

    @Volatile
    var language: String = (AppCompatDelegate.getApplicationLocales().get(0)?.language
        ?: Locale.getDefault().language).let { if (it == "hi") "hi" else "en" }

    override suspend fun fetchSubjects(): List<CourseGroupItem> {
        // The finally block runs mutex.unlock even when the fetch throws or the cached list returns
        // early.
        mutex.lock(null)
        return try {
            val g = language
            val locale = AppCompatDelegate.getApplicationLocales().get(0)
            val language = locale?.language ?: Locale.getDefault().language
            // If the language changed since the last reset, both caches are cleared, so content in
            // the old language is not served.
            if (g != (if (language == "hi") "hi" else "en")) {
                resetCache()
            }
            var e1 = cachedCourses
            if (e1 != null) {
                // The cached list expires after five minutes.
                if (System.currentTimeMillis() - cachedAt >= 300_000) {
                    e1 = null
                }
                if (e1 != null) {
                    return e1
                }
                // An expired list is fetched again. A fetch failure propagates and leaves the old
                // values in place.
                val m = coroutineScope(
                    { fetchGroups() }
                )
                val list = m
                // The timestamp is taken after the fetch, so a list fetched at t=0 is reused by a
                // call at 299,999 ms but refetched at 300,000 ms.
                cachedCourses = list
                cachedAt = System.currentTimeMillis()
                list
            } else {
                val m = coroutineScope(
                    { fetchGroups() }
                )
                val list = m
                cachedCourses = list
                cachedAt = System.currentTimeMillis()
                list
            }
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Always throws; questions come with an attempt instead.
     */
    override suspend fun getQuestions(s: String): List<QuestionItem> =
        throw UnsupportedOperationException("With the backend, questions arrive when an attempt starts")

    override suspend fun getCourse(l: String): CourseDetail? {
        // Course details never expire; only a language change or resetCache removes them.
        var q = cache[l] as CourseDetail?
        return if (q != null) {
            val locale = AppCompatDelegate.getApplicationLocales().get(0)
            val language = locale?.language ?: Locale.getDefault().language
            if (this.language != (if (language == "hi") "hi" else "en")) q = null
            if (q != null) return q
            try {
                val m = fetcher.safeCall(
                    { api.getCourse(l) }
                )
                q = AppUtils.toCourse(m as RemoteCourseDto)
                cache[l] = q
                q
            } catch (ie: NotFound) {
                null
            }
        } else {
            try {
                val m = fetcher.safeCall(
                    { api.getCourse(l) }
                )
                q = AppUtils.toCourse(m as RemoteCourseDto)
                cache[l] = q
                q
            } catch (ie: NotFound) {
                null
            }
        }
    }

    /**
     * The home groups, each with its courses fetched one at a time through getCourse; ids whose
     * course is not found are dropped from the group.
     */
    private suspend fun fetchGroups(): List<CourseGroupItem> =
        fetcher.safeCall { api.getHome() }.groups.map { g ->
            CourseGroupItem(g.id, g.title, g.subtitle, g.courses.mapNotNull { getCourse(it.id) })
        }

    /**
     * Records the current language, so the next check in fetchSubjects sees no change.
     */
    fun resetCache() {
        cache.clear()
        cachedCourses = null
        val locale = AppCompatDelegate.getApplicationLocales().get(0)
        val language = locale?.language ?: Locale.getDefault().language
        this.language = if (language == "hi") "hi" else "en"
    }
}
