// Stands in for library parts that DataStoreHolder's cases call and that no public class offers:
// androidx.core's package-private AccessibilityNodeProviderCompat implementations, the
// package-private members of AppCompatDelegateImpl (its window and checkCloseActionMenu) that the
// action-menu callback reaches, Guava's private Splitter.Strategy and SplittingIterator with the
// splitter's private settings, Glide's package-private EngineJob, its factory and listeners,
// RecyclerView's package-private dispatchChildDetached, and the library classes, not identified,
// the other cases cast to, which the tree names no further (a view that keeps its insets, an
// adapter holder, the operation a future completer is attached to, a registry of closeable entries
// made on first use). Only the members the cases call are here.
package unnamed

import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeProvider
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.util.Pools
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import java.io.Closeable
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.google.common.base.CharMatcher
import com.google.common.collect.AbstractIterator

/** The compat provider's calls that the platform provider hands on. */
interface NodeProviderCompat {
    fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat?

    fun findFocus(focus: Int): AccessibilityNodeInfoCompat?

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean
}

/** The platform provider that hands each call to the compat provider [compat]. */
open class AccessibilityNodeProviderApi19(@JvmField val compat: NodeProviderCompat) : AccessibilityNodeProvider() {
    override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo? =
        compat.createAccessibilityNodeInfo(virtualViewId)?.unwrap()

    override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean =
        compat.performAction(virtualViewId, action, arguments)

    override fun findFocus(focus: Int): AccessibilityNodeInfo? = compat.findFocus(focus)?.unwrap()
}

/** The provider used from API 26 on. */
class AccessibilityNodeProviderApi26(compat: NodeProviderCompat) : AccessibilityNodeProviderApi19(compat)

/** The activity delegate as the action-menu callback sees it. */
interface MenuWindowDelegate {
    val window: Window

    /** Closes the action menu [menu] belongs to. */
    fun checkCloseActionMenu(menu: MenuBuilder)
}

/** Splits a sequence for a splitter. */
interface SplitStrategy {
    fun iterator(splitter: SplitterState, sequence: CharSequence): Iterator<String>
}

/** A splitter's settings: what is trimmed from each part, whether empty parts are left out, and the most parts. */
class SplitterState(@JvmField val trimmer: CharMatcher, @JvmField val omitEmptyStrings: Boolean, @JvmField val limit: Int)

/** The parts of [toSplit] between single characters that [separator] matches. */
class CharMatcherSplittingIterator(
    private val separator: CharMatcher,
    splitter: SplitterState,
    private val toSplit: CharSequence,
) : AbstractIterator<String>() {
    private val trimmer = splitter.trimmer
    private val omitEmptyStrings = splitter.omitEmptyStrings
    private var limit = splitter.limit
    private var offset = 0

    override fun computeNext(): String? {
        var nextStart = offset
        while (offset != -1) {
            var start = nextStart
            var end: Int
            val separatorPosition = separator.indexIn(toSplit, offset)
            if (separatorPosition == -1) {
                end = toSplit.length
                offset = -1
            } else {
                end = separatorPosition
                offset = separatorPosition + 1
            }
            if (offset == nextStart) {
                offset++
                if (offset > toSplit.length) {
                    offset = -1
                }
                continue
            }
            while (start < end && trimmer.matches(toSplit[start])) {
                start++
            }
            while (end > start && trimmer.matches(toSplit[end - 1])) {
                end--
            }
            if (omitEmptyStrings && start == end) {
                nextStart = offset
                continue
            }
            if (limit == 1) {
                end = toSplit.length
                offset = -1
                while (end > start && trimmer.matches(toSplit[end - 1])) {
                    end--
                }
            } else {
                limit--
            }
            return toSplit.subSequence(start, end).toString()
        }
        return endOfData()
    }
}

/** Told when a load job completes or is cancelled. */
interface EngineJobListener

/** Told when a loaded resource is released. */
interface ResourceListener

/** One load job with the executors it runs on, its listeners and the pool it returns to. */
class EngineJob(
    @JvmField val diskCacheExecutor: GlideExecutor,
    @JvmField val sourceExecutor: GlideExecutor,
    @JvmField val sourceUnlimitedExecutor: GlideExecutor,
    @JvmField val animationExecutor: GlideExecutor,
    @JvmField val engineJobListener: EngineJobListener,
    @JvmField val resourceListener: ResourceListener,
    @JvmField val pool: Pools.Pool<EngineJob>,
)

/** What new load jobs are built from. */
class EngineJobFactory(
    @JvmField val diskCacheExecutor: GlideExecutor,
    @JvmField val sourceExecutor: GlideExecutor,
    @JvmField val sourceUnlimitedExecutor: GlideExecutor,
    @JvmField val animationExecutor: GlideExecutor,
    @JvmField val engineJobListener: EngineJobListener,
    @JvmField val resourceListener: ResourceListener,
    @JvmField val pool: Pools.Pool<EngineJob>,
)

/** A view that lays itself out again from the insets it keeps. */
abstract class InsetsView {
    @JvmField var insetLeft: Int = 0
    @JvmField var insetTop: Int = 0
    @JvmField var insetRight: Int = 0

    abstract fun applyInsets()
}

/** Holds the adapter whose items a range change is reported to. */
class AdapterHolder(@JvmField val adapter: RecyclerView.Adapter<*>)

/**
 * The operation a future's completer (CallbackToFutureAdapter.Completer) is attached to; it stops
 * when the future is cancelled.
 */
class CompleterOperation(@JvmField val completer: Any) {
    @Volatile @JvmField var cancelled: Boolean = false

    fun cancel() {
        cancelled = true
    }
}

/**
 * What RecyclerView's package-private dispatchChildDetached does through public members: the
 * recycler's detach hook and the adapter's. Child attach listeners, which the recycler keeps
 * privately, are not told.
 */
@Suppress("UNCHECKED_CAST")
fun RecyclerView.dispatchChildDetachedParts(child: View) {
    val holder = getChildViewHolder(child)
    onChildDetachedFromWindow(child)
    val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?
    if (adapter != null && holder != null) {
        adapter.onViewDetachedFromWindow(holder)
    }
}

/** Owns a registry of entries, made when first read. */
class StateRegistryOwner(@JvmField val lazyState: Lazy<StateRegistry>)

/** Entries by key. */
class StateRegistry(@JvmField val entries: MutableMap<String, StateEntry>)

/** One entry; [handle] is closed when the entry is removed. */
class StateEntry(@JvmField val handle: Closeable) {
    @JvmField var cancelled: Boolean = false
}
