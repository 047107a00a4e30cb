package unnamed

import androidx.media3.datasource.cache.SimpleCache

/**
 * The one on-disk cache of streamed videos (cacheDir/video), built by the first player that
 * streams; a folder may be opened by one SimpleCache only, so it is kept for the process.
 */
object VideoCache {
    @JvmField
    var cache: SimpleCache? = null
}
