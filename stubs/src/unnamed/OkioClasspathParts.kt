// Stands in for okio's internal pieces (okio 3.6, okio.internal) behind the classpath roots that
// TaskDispatcher case 23 lists: the scanner's class loader and file system, the values kept from a
// zip's end record, one central-directory entry and the read-only archive built from them. None of
// them is public. Only the members that case calls are here, written from what it does with them
// and from the zip format's central-directory layout.
package unnamed

import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import java.io.IOException

/** Lists the roots [loader] serves, reading them through [fileSystem]. */
class ClasspathScanner(@JvmField val loader: ClassLoader, @JvmField val fileSystem: FileSystem) {
    companion object {
        /** The root each archive is exposed from. */
        @JvmField
        val ROOT: Path = "/".toPath()
    }
}

/** The end record's values: comment length, entry count and central directory offset. */
class ZipRecord(@JvmField val commentLength: Int, @JvmField val count: Long, @JvmField val offset: Long)

/** One central-directory entry: its path under [ClasspathScanner.ROOT] and its local header offset. */
class ZipEntryInfo(@JvmField val path: Path, @JvmField val headerOffset: Long)

/** A read-only archive at [zipPath] in [fileSystem], its entries indexed by path. */
class ZipArchive(
    @JvmField val zipPath: Path,
    @JvmField val fileSystem: FileSystem,
    @JvmField val entries: Map<Path, ZipEntryInfo>,
)

object ZipReaderUtil {
    private const val CENTRAL_FILE_HEADER = 0x02014b50

    @JvmStatic
    fun toHexString(value: Int): String = "0x" + Integer.toHexString(value)

    /** Reads one central-directory file header from [source]. */
    @JvmStatic
    fun readEntry(source: BufferedSource): ZipEntryInfo {
        val signature = source.readIntLe()
        if (signature != CENTRAL_FILE_HEADER) {
            throw IOException("bad zip: expected " + toHexString(CENTRAL_FILE_HEADER) + " but was " + toHexString(signature))
        }
        // Versions, flags, method, time, date, CRC and the two sizes.
        source.skip(24L)
        val nameLength = source.readShortLe().toInt() and 0xffff
        val extraLength = source.readShortLe().toInt() and 0xffff
        val commentLength = source.readShortLe().toInt() and 0xffff
        // Disk number, internal and external attributes.
        source.skip(8L)
        val headerOffset = source.readIntLe().toLong() and 0xffffffffL
        val name = source.readUtf8(nameLength.toLong())
        source.skip((extraLength + commentLength).toLong())
        return ZipEntryInfo(ClasspathScanner.ROOT.resolve(name), headerOffset)
    }

    /** The entries keyed by path, in the order read. */
    @JvmStatic
    fun buildIndex(entries: List<ZipEntryInfo>): LinkedHashMap<Path, ZipEntryInfo> {
        val index = LinkedHashMap<Path, ZipEntryInfo>()
        for (entry in entries) {
            index[entry.path] = entry
        }
        return index
    }
}

object ZipSafety {
    /** An entry path is kept unless one of its segments climbs out of the root. */
    @JvmStatic
    fun isSafe(path: Path): Boolean = path.segments.none { it == ".." }
}
