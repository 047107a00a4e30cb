// Stands in for the private parts of okio 3.6 that TaskDispatcher case 23 (a copy of
// ResourceFileSystem's classpath roots, with openZip inlined) reaches: the resource file system's
// class loader, system file system and root, the end record (EocdRecord, package-private), the hex
// form of a signature in errors, the index of entries handed to ZipFileSystem (buildIndex) and the
// filter of kept entries. The entries, their reading and the archive are okio's own (ZipEntry,
// readEntry, ZipFileSystem). Only the members that case calls are here, written from what it does
// with them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package unnamed

import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.internal.ZipEntry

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

object ZipReaderUtil {
    @JvmStatic
    fun toHexString(value: Int): String = "0x" + Integer.toHexString(value)

    /**
     * The entries keyed by path, as ZipFileSystem looks them up: the root and every parent
     * directory without an entry of its own get a directory entry, and each directory lists its
     * children. Of two entries under one path the first in path order is kept.
     */
    @JvmStatic
    fun buildIndex(entries: List<ZipEntry>): LinkedHashMap<Path, ZipEntry> {
        val index = LinkedHashMap<Path, ZipEntry>()
        index[ClasspathScanner.ROOT] = ZipEntry(canonicalPath = ClasspathScanner.ROOT, isDirectory = true)
        for (entry in entries.sortedBy { it.canonicalPath }) {
            if (index.containsKey(entry.canonicalPath)) continue
            index[entry.canonicalPath] = entry
            var child = entry.canonicalPath
            while (true) {
                val parent = child.parent ?: break
                val parentEntry = index[parent]
                if (parentEntry != null) {
                    parentEntry.children.add(child)
                    break
                }
                index[parent] = ZipEntry(canonicalPath = parent, isDirectory = true).also { it.children.add(child) }
                child = parent
            }
        }
        return index
    }
}

object ZipSafety {
    /** An entry path is kept unless one of its segments climbs out of the root. */
    @JvmStatic
    fun isSafe(path: Path): Boolean = path.segments.none { it == ".." }
}
