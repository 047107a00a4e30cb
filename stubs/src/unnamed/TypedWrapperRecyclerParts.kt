// Stands in for the package-private parts of androidx.recyclerview (1.3.2) that TypedWrapper's
// RecyclerView cases (copies of RecyclerView's adapter-helper callback and of AsyncListDiffer's
// diff callback) call: RecyclerView's child helper, state, recycler, layout manager and change
// flags, RecyclerView.getChildViewHolderInt, the ViewHolder position and flag methods,
// LayoutParams' insets flag, AdapterHelper.UpdateOp and the diff callback's lists and differ.
// Only the members the cases call are here.
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.RecyclerView

/** A list view as the adapter-update cases see it. */
abstract class RecyclerViewInternals(context: Context) : RecyclerView(context) {
    abstract val mChildHelper: ChildViews

    abstract val mState: LayoutPassState

    abstract val mRecycler: CachedViewRecycler

    abstract val mLayout: RecyclerView.LayoutManager

    /** Set when items were added, removed or moved since the last layout. */
    abstract var mItemsAddedOrRemoved: Boolean

    /** Set when items changed since the last layout. */
    abstract var mItemsChanged: Boolean

    companion object {
        /** The holder kept in [view]'s layout params, or null when the view has none. */
        @JvmStatic
        fun getChildViewHolderInt(view: View?): ItemHolder? =
            (view?.layoutParams as? ItemLayoutParams)?.holder
    }
}

/** The children of the list, hidden ones included. */
interface ChildViews {
    fun getUnfilteredChildCount(): Int

    fun getUnfilteredChildAt(index: Int): View

    /** The children that are kept for animations but not shown. */
    val hiddenViews: List<View>
}

/** What one layout pass must know. */
class LayoutPassState {
    @JvmField var structureChanged: Boolean = false
}

/** The holders kept for reuse without a new bind. */
interface CachedViewRecycler {
    val cachedViews: ArrayList<ItemHolder?>

    /** Removes the cached holder at [index] and hands it to the pool. */
    fun recycleCachedViewAt(index: Int)
}

/** The holder of one item view. */
abstract class ItemHolder(@JvmField val itemView: View) {
    /** The adapter position the holder shows. */
    abstract val position: Int

    /** Moves the holder by [offset] positions. */
    abstract fun offsetPosition(offset: Int, applyToPreLayout: Boolean)

    abstract fun shouldIgnore(): Boolean

    abstract fun addFlags(flags: Int)

    abstract fun isRemoved(): Boolean
}

/** The layout params of an item view; they keep the view's holder. */
class ItemLayoutParams(width: Int, height: Int, @JvmField val holder: ItemHolder?) : ViewGroup.LayoutParams(width, height) {
    /** Set when the item decoration insets must be worked out again. */
    @JvmField var insetsDirty: Boolean = false
}

/** One queued adapter change: [cmd] 1 add, 2 remove, 4 update, 8 move. */
class UpdateOp(@JvmField val cmd: Byte, @JvmField val positionStart: Int, @JvmField val itemCount: Int)

/** The old and new lists that one diff compares, and the differ that runs it. */
class DiffTask(@JvmField val oldList: List<*>, @JvmField val newList: List<*>, @JvmField val differ: ListDiffer)

/** The differ whose [config] holds the item callback. */
class ListDiffer(@JvmField val config: AsyncDifferConfig<*>)
