// Stands in for the package-private and private parts of androidx.recyclerview (1.3.2) that
// TaggedDelegate's RecyclerView cases (copies of ViewBoundsCheck's vertical callback and of the
// view-info process callback) call: ViewBoundsCheck.Callback, the item animator's pending queues,
// the recycler's unscrapView, RecyclerView's addAnimatingView/postAnimationRunner and
// ViewHolder.isRemoved. Only the members the cases call are here.
package unnamed

import android.view.View

/** Tells a bounds check where the parent and its children start and end. */
interface BoundsCallback {
    fun getTopOffset(view: View?): Int

    fun getBottomOffset(view: View?): Int

    fun getRemaining(): Int

    fun getChildCount(): Int

    fun getChildAt(i: Int): View?
}

/** The holder of one item view as the animation cases see it. */
abstract class ItemViewHolder(@JvmField val itemView: View) {
    abstract fun setRecyclable(recyclable: Boolean)

    abstract fun isRemoved(): Boolean
}

/** An item animator that queues additions and removals and animates moves. */
interface ItemChangeAnimator {
    val pendingAdditions: MutableList<ItemViewHolder>

    val pendingRemovals: MutableList<ItemViewHolder>

    /** Ends any animation running on [holder] so a new one can start from its current state. */
    fun resetAnimation(holder: ItemViewHolder)

    /** Queues a move; true when an animation was scheduled. */
    fun animateMove(holder: ItemViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean
}

/** Takes a holder out of the scrap views. */
interface ScrapRecycler {
    fun unscrapView(holder: ItemViewHolder)
}

/** The list view whose item animations the cases schedule. */
interface AnimatingRecyclerView {
    val mItemAnimator: ItemChangeAnimator?

    val mRecycler: ScrapRecycler

    /** Keeps the holder's view attached while it animates out. */
    fun addAnimatingView(holder: ItemViewHolder)

    /** Runs the pending animations on the next frame. */
    fun postAnimationRunner()
}
