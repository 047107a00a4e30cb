/*
 * Routes many unrelated callback roles through one object: the byte `type` picks the behaviour and
 * the untyped `target` holds the working object. Each constructor fixes the type and fills target,
 * either by creating a default object for a few type values or by storing the object it is given.
 * Methods then cast target to the kind they need, so calling a method on an instance built around
 * another kind throws ClassCastException. The roles cover RecyclerView position bookkeeping, list
 * diffing, menu and navigation callbacks, profile install logging, a Retrofit callback that
 * completes a future, keyframe animation, a versioned state flow, and assessment and phone-number
 * lookups.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import android.content.ClipDescription
import android.content.Context
import android.graphics.PointF
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.MenuItem

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State as StoreState
import androidx.datastore.core.UnInitialized
import androidx.media3.common.C
import androidx.media3.exoplayer.util.SntpClient
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.ui.NavigationUI
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.ProfileInstaller
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import com.quabenia.educationlibrary.R
import com.google.android.material.sidesheet.SideSheetBehavior
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation
import com.airbnb.lottie.model.animatable.AnimatableValue
import com.airbnb.lottie.value.Keyframe

import java.util.ArrayList
import java.util.EventListener
import java.util.UUID
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class TypedWrapper : MenuPresenter.Callback, AnimatableValue<PointF, PointF>, ProfileInstaller.DiagnosticsCallback,
    Callback<Any?>, AdapterFactory, ContextServiceFactory, MenuBuilder.Callback, SessionInfo {

    /**
     * Set once. Besides choosing the default target in the byte constructor, it selects the branch
     * in onOpenSubMenu and onCloseMenu: 1 takes the ActionMenuController path and every other
     * value takes the DelegateImpl path.
     */
    val type: Byte
    /**
     * Untyped working object. Every method that uses it casts it to one fixed type, so it must
     * already hold that kind before the call.
     */
    var target: Any? = null

    constructor(type: Byte) {
        this.type = type
        // Only types 11, 12, 13, 17 and 22 get a default target here; any other value leaves it
        // null until a secondary constructor or a caller assigns it. Type 11 starts the state flow
        // read by getFlow, getCurrentState and updateState, and type 12 gives createAdapter its
        // SourceConfig.
        when (type) {
            11.toByte() -> target = MutableStateFlow<StoreState<*>>(UnInitialized)
            12.toByte() -> target = SourceConfig(22.toByte())
            13.toByte() -> target = ConcurrentHashMap<Any, Any>(16)
            17.toByte() -> target = SizedCache(5, 1.0f, false, 0.toByte())
            22.toByte() -> target = Throttle(500L)
        }
    }

    /**
     * Delegates to the byte constructor first, where type 29 creates nothing, and then stores the
     * behavior as target.
     */
    constructor(behavior: SideSheetBehavior<*>) : this(29.toByte()) {
        this.target = behavior
        BehaviorCallback(this, 3.toByte())
    }

    /**
     * Type 27 has no default, so the checker stored here is the target that checkPhoneNumber casts
     * to NumberChecker.
     */
    constructor(checker: NumberChecker) : this(27.toByte()) {
        this.target = checker
    }

    /**
     * Type 28 likewise has no default; resolveGroups fetches test scores through this store.
     */
    constructor(store: ExamStore) : this(28.toByte()) {
        this.target = store
    }

    /**
     * Keeps the last ten digits of [phone] and asks the checker whether that number is registered.
     */
    suspend fun checkPhoneNumber(phone: String): Any {
        // Every non-digit is dropped first, so spaces, dashes and a leading plus do not count
        // towards the length.
        val sb = StringBuilder()

        for (ch in phone) {
            if (ch.isDigit()) sb.append(ch)
        }

        val digits = sb.toString()
        val length = digits.length
        // keep is min(length, 10). For "+233 24 123 4567" the digits are 233241234567 (twelve of
        // them), so the number becomes 3241234567; input with fewer than ten digits is kept whole.
        val keep = if (10 > length) length else 10
        val number = digits.substring(length - keep)

        // A number that fails the LOCAL_NUMBER pattern returns InvalidPhone without contacting the
        // checker.
        if (!PhoneFormats.LOCAL_NUMBER.matches(number)) {
            return InvalidPhone
        }

        // Only LookupException is turned into a result, and a null message becomes an empty
        // string; any other exception from the checker propagates to the caller.
        return try {
            val checker = this.target as NumberChecker

            if (checker.isRegistered(number)) {
                OtpSent(number)
            } else {
                NotRegistered
            }
        } catch (e: LookupException) {
            OtpRequestFailed(e.message ?: "")
        }
    }

    fun resetPosition() {
        val component = target as ResettableComponent

        val time: Long
        // SntpClient reads the flag and the stored time under the same lock so they are seen
        // together. The fallback is Long.MIN_VALUE + 1, used when no time has been stored.
        time = SntpClient.getElapsedRealtimeOffsetMs()

        // baseTime is set before refresh(true) is called, so the refresh runs with the new offset
        // already in place.
        component.baseTime = time
        component.refresh(true)
    }

    /**
     * Two nulls count as the same item; a null on only one side is a different item.
     */
    fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        // Positions index oldList and newList directly, so each position must be in range for its
        // list; target must be a DiffTask.
        val task = target as DiffTask
        val oldItem = task.oldList.get(oldPosition) as? Any
        val newItem = task.newList.get(newPosition) as? Any

        return if (oldItem != null) {
            if (newItem != null) {
                // The differ's configured item callback is consulted only when both items are
                // non-null.
                val config = task.differ.config
                (config.diffCallback as DiffUtil.ItemCallback<Any>).areItemsTheSame(oldItem, newItem)
            } else {
                false
            }
        } else {
            if (newItem == null) {
                return true
            }

            false
        }
    }

    /**
     * Like areItemsTheSame, a null on only one side returns false.
     */
    fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val task = target as DiffTask
        val oldItem = task.oldList.get(oldPosition) as? Any
        val newItem = task.newList.get(newPosition) as? Any

        return if (oldItem != null) {
            if (newItem != null) {
                // As in areItemsTheSame, the configured callback decides only when both sides are
                // present.
                val config = task.differ.config
                (config.diffCallback as DiffUtil.ItemCallback<Any>).areContentsTheSame(oldItem, newItem)
            } else {
                false
            }
        } else {
            // Two nulls count as equal contents, matching the identity rule.
            newItem == null
        }
    }

    /**
     * Writes the message as one length-prefixed field: the tag with wire type 2, then the
     * message's serialized size, then the body. The size must come before the body because a
     * reader uses it to know how many bytes follow. The body is written by schema.writeTo with
     * this wrapper as the writer, and the CodedOutput constructor links output.wrapper back to
     * this object.
     */
    fun writeField(fieldNumber: Int, value: Any, schema: MessageSchema) {
        val message = value as SerializableMessage

        val output = target as CodedOutput

        output.writeTag(fieldNumber, 2)
        output.writeUInt32NoTag(message.getSerializedSize(schema))

        schema.writeTo(message, this)
    }

    fun getFallback(): FallbackConfig? {
        return null
    }

    /**
     * Shifts every holder at or after positionStart up by itemCount. Inserting 3 items at 5 moves
     * a holder at 5 to 8 and leaves a holder at 4 alone. Attached holders marked to be ignored are
     * skipped, and structureChanged is set only if an attached holder actually moved.
     */
    fun shiftPositionsAfterInsert(positionStart: Int, itemCount: Int) {
        val recyclerView = target as RecyclerViewInternals
        val childCount = recyclerView.mChildHelper.getUnfilteredChildCount()
        for (index in 0 until childCount) {
            val holder = RecyclerViewInternals.getChildViewHolderInt(recyclerView.mChildHelper.getUnfilteredChildAt(index))
            if (holder != null && !holder.shouldIgnore() && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false)
                recyclerView.mState.structureChanged = true
            }
        }

        // Cached holders are shifted the same way, without the ignore check, so they keep matching
        // the adapter after the insert.
        val cached = recyclerView.mRecycler.cachedViews as ArrayList<*>
        val size = cached.size

        for (index in 0 until size) {
            val holder = cached[index] as ItemHolder?
            if (holder != null && holder.position >= positionStart) {
                holder.offsetPosition(itemCount, false)
            }
        }

        recyclerView.requestLayout()
        recyclerView.mItemsAddedOrRemoved = true
    }

    /**
     * Returns normally only when both positions hold non-null items; a null on either side throws
     * AssertionError.
     */
    fun checkPair(oldPosition: Int, newPosition: Int) {
        val task = target as DiffTask
        val oldItem = task.oldList.get(oldPosition) as? Any
        val newItem = task.newList.get(newPosition) as? Any

        if (oldItem != null) {
            if (!(newItem != null)) {
                throw AssertionError()
            }

            val config = task.differ.config
        } else {
            throw AssertionError()
        }
    }

    fun flushPending() {
        (target as PendingOwner).queue.flush()
    }

    /**
     * Retrofit calls this for any HTTP response it receives, including error status codes. The
     * future therefore completes with the whole Response, and callers must check its status
     * themselves.
     */
    override fun onResponse(request: Call<Any?>, response: Response<Any?>) {
        (target as CompletableFuture<Any?>).complete(response)
    }

    /**
     * Transport or conversion failures complete the same future exceptionally with the thrown
     * error.
     */
    override fun onFailure(request: Call<Any?>, e: Throwable) {
        (target as CompletableFuture<Any?>).completeExceptionally(e)
    }

    fun onCollected(listener: EventListener) {
    }

    /**
     * Marks holders whose position lies in the half-open range from positionStart to positionStart
     * + itemCount; a start of 4 with a count of 2 covers positions 4 and 5 but not 6.
     */
    fun markRangeChanged(positionStart: Int, itemCount: Int) {
        val recyclerView = target as RecyclerViewInternals
        val childCount = recyclerView.mChildHelper.getUnfilteredChildCount()
        val positionEnd = positionStart + itemCount
        for (index in 0 until childCount) {
            val childAt = recyclerView.mChildHelper.getUnfilteredChildAt(index)
            val holder = RecyclerViewInternals.getChildViewHolderInt(childAt)
            if (holder != null && !holder.shouldIgnore()) {
                val position = holder.position
                if (position >= positionStart && position < positionEnd) {
                    // Matching attached holders get flags 2 and 1024, and their layout params are
                    // marked insets-dirty.
                    holder.addFlags(2)
                    holder.addFlags(1024)
                    val layoutParams = childAt.layoutParams as ItemLayoutParams
                    layoutParams.insetsDirty = true
                }
            }
        }

        val recycler = recyclerView.mRecycler
        val cached = recycler.cachedViews as ArrayList<*>

        // Walks the cache from the end so that, if recycling an entry removes it from the list,
        // the entries still to be visited keep their indices.
        for (index in cached.size - 1 downTo 0) {
            val holder = cached[index] as ItemHolder?

            if (holder != null) {
                val position = holder.position
                if (position >= positionStart && position < positionEnd) {
                    // A matching cached holder gets flag 2 and is then recycled out of the cache.
                    holder.addFlags(2)
                    recycler.recycleCachedViewAt(index)
                }
            }
        }

        recyclerView.mItemsChanged = true
    }

    fun onAction(listener: EventListener) {
    }

    /**
     * A FixedTimeSource is returned unchanged. Any other source is wrapped with the provider's
     * offset negated, so an offset of 250 yields OffsetTimeSource(-250, source).
     */
    fun wrapNegated(source: TimeSource): TimeSource {
        if (source is FixedTimeSource) {
            return source
        }
        val offset = (target as OffsetProvider).getOffset()
        return OffsetTimeSource(-offset, source)
    }

    /**
     * target must hold a Context, which is wrapped in a DefaultContextService built with byte 0.
     */
    override fun createContext(helper: CompositeHelper): ContextService {
        return DefaultContextService(target as Context, 0.toByte())
    }

    /**
     * The choice rests on the first keyframe alone: a static first keyframe gives a
     * PointKeyframeAnimation, and otherwise a PathKeyframeAnimation is used. An empty list throws
     * IndexOutOfBoundsException.
     */
    override fun createAnimation(): BaseKeyframeAnimation<PointF, PointF> {
        val keyframes = target as ArrayList<Keyframe<PointF>>

        return if (keyframes[0].isStatic()) {
            PointKeyframeAnimation(keyframes)
        } else {
            PathKeyframeAnimation(keyframes)
        }
    }

    /**
     * With the type 12 constructor, this is the SourceConfig(22) created there.
     */
    override fun createAdapter(): DataAdapter {
        val config = target as SourceConfig

        return ConfiguredAdapter(config)
    }

    /**
     * Moves one item from `from` to `to`: the moved holder is offset by to - from, and every other
     * holder in between shifts one step the other way. Moving 2 to 5 gives start 2, end 5 and
     * offset -1, so the holder at 2 becomes 5 and those at 3, 4 and 5 become 2, 3 and 4. Moving 5
     * to 2 uses offset +1, so 2, 3 and 4 become 3, 4 and 5.
     */
    fun onItemMoved(from: Int, to: Int) {
        val recyclerView = target as RecyclerViewInternals
        val childCount = recyclerView.mChildHelper.getUnfilteredChildCount()

        val start: Int
        val offset: Int
        val end: Int

        if (from >= to) {
            start = to
            end = from
            offset = 1
        } else {
            start = from
            end = to
            offset = -1
        }

        for (index in 0 until childCount) {
            val childAt = recyclerView.mChildHelper.getUnfilteredChildAt(index)
            val holder = RecyclerViewInternals.getChildViewHolderInt(childAt)

            if (holder != null) {
                val position = holder.position
                if (position in start..end) {
                    if (position == from) {
                        holder.offsetPosition(to - from, false)
                    } else {
                        holder.offsetPosition(offset, false)
                    }

                    recyclerView.mState.structureChanged = true
                }
            }
        }

        // The same inclusive span is recomputed for the cache, and cached holders get the same
        // offsets, so they stay in step with the attached ones.
        val cached = recyclerView.mRecycler.cachedViews as ArrayList<*>

        val cachedStart: Int
        val cachedEnd: Int
        if (from < to) {
            cachedStart = from
            cachedEnd = to
        } else {
            cachedStart = to
            cachedEnd = from
        }

        val size = cached.size

        for (index in 0 until size) {
            val holder = cached[index] as ItemHolder?

            if (holder != null) {
                val position = holder.position
                if (position in cachedStart..cachedEnd) {
                    if (position == from) {
                        holder.offsetPosition(to - from, false)
                    } else {
                        holder.offsetPosition(offset, false)
                    }
                }
            }
        }

        recyclerView.requestLayout()
        recyclerView.mItemsAddedOrRemoved = true
    }

    /**
     * Routes an update command to the layout manager: 1 adds, 2 removes, 4 updates and 8 moves,
     * with the move always passing 1 as its last argument. Any other command is ignored.
     */
    fun dispatchUpdate(op: UpdateOp) {
        val recyclerView = target as RecyclerViewInternals
        val cmd = op.cmd

        when (cmd) {
            1.toByte() -> recyclerView.mLayout.onItemsAdded(recyclerView, op.positionStart, op.itemCount)
            2.toByte() -> recyclerView.mLayout.onItemsRemoved(recyclerView, op.positionStart, op.itemCount)
            4.toByte() -> recyclerView.mLayout.onItemsUpdated(recyclerView, op.positionStart, op.itemCount)
            8.toByte() -> recyclerView.mLayout.onItemsMoved(recyclerView, op.positionStart, op.itemCount, 1)
        }
    }

    fun getUuid(): UUID {
        return C.UUID_NIL
    }

    fun getVersion(): Int {
        return 1
    }

    /**
     * Only the type 11 constructor puts a flow in target, so on other instances this cast fails.
     */
    fun getFlow(): Flow<StoreState<*>> {
        return target as Flow<StoreState<*>>
    }

    /** Returns the first holder at [position] that is neither removed nor hidden. */
    fun findViewHolder(position: Int): ItemHolder? {
        val recyclerView = target as RecyclerViewInternals
        val childCount = recyclerView.mChildHelper.getUnfilteredChildCount()

        for (index in 0 until childCount) {
            val holder = RecyclerViewInternals.getChildViewHolderInt(recyclerView.mChildHelper.getUnfilteredChildAt(index))

            // Removed holders are skipped outright. A holder that matches but whose view is in
            // hiddenViews does not end the search, so a later visible holder at the same position
            // can still be returned.
            if (holder != null && !holder.isRemoved() && holder.position == position) {
                if (!(recyclerView.mChildHelper.hiddenViews as ArrayList<*>).contains(holder.itemView)) {
                    return holder
                }
            }
        }

        return null
    }

    /**
     * Groups the records by key, keeps the best-scoring record of each group and, for tests,
     * ranks that score against the scores fetched for the group.
     */
    suspend fun resolveGroups(userId: String, records: List<*>): List<AssessmentScore> {
        // groupBy keeps keys in first-appearance order, and every group it builds has at least one
        // record, so maxBy below never meets an empty group.
        val groups = records.groupBy { (it as TimeRecord).contentId }

        val summaries = ArrayList<AssessmentScore>(groups.size)

        for ((key, group) in groups) {
            // On a tie for the highest score, maxBy keeps the first such record in the group.
            val best = group.maxBy { (it as TimeRecord).score() } as TimeRecord

            var ranking: Rank? = null
            if (best.type == AssessmentType.TEST) {
                // Scores are fetched only for TEST groups, with one store call per group; other
                // types keep a null ranking.
                val scores = (target as ExamStore).fetchScores(key, userId) as List<*>
                val score = best.score()
                // The 1e-09 margin stops scores that equal the best up to floating-point rounding
                // from counting as higher.
                val higher = scores.count { (it as Number).toDouble() > score + 1e-09 }
                // The +1 counts the best record itself; scores [90, 80, 70] with a best of 80 give
                // Rank(2, 4).
                ranking = Rank(higher + 1, scores.size + 1)
            }

            // The newest timestamp across the whole group, which need not belong to the best
            // record.
            val latest = group.maxOf { (it as TimeRecord).timestamp }

            summaries.add(
                AssessmentScore(
                    key,
                    best.title,
                    best.courseTitle,
                    best.type,
                    best.score,
                    best.total,
                    group.size,
                    latest,
                    ranking
                )
            )
        }

        // Most recent attempt comes first; sortedWith is stable, so groups with equal times keep
        // their first-appearance order.
        return summaries.sortedWith(compareByDescending { it.lastAttemptAt })
    }

    fun getCurrentState(): StoreState<*> {
        return (target as MutableStateFlow<StoreState<*>>).value
    }

    /**
     * Compare-and-set loop: it reads the current state, picks the next one and retries if another
     * thread changed the flow in between. ReadException and UnInitialized are always replaced.
     * Data is replaced only by a strictly higher version, so Data v3 stays when offered v3 but
     * gives way to v4. Final is never replaced. The returned value is what the flow now holds,
     * which may be the old state rather than newState.
     */
    fun updateState(newState: StoreState<*>): StoreState<*> {
        val flow = target as MutableStateFlow<StoreState<*>>
        var current: StoreState<*>
        var next: StoreState<*>

        do {
            current = flow.value

            next = when (current) {
                is ReadException<*>, UnInitialized -> newState
                is Data<*> -> if (newState.version > current.version) newState else current
                is Final<*> -> current
                else -> throw NoWhenBranchMatchedException()
            }
        } while (!flow.compareAndSet(current, next))

        return next
    }

    /**
     * Returns false when the host has no selection listener; otherwise the listener's delegate
     * NavController navigates to the item's destination.
     */
    override fun onMenuItemSelected(es: MenuBuilder, item: MenuItem): Boolean {
        val listener = (target as NavigationBarHost).selectedListener

        if (listener != null) {
            val controller = (listener as ListenerBridge).delegate as NavController
            val state = controller
            // Requires a current destination that has a parent graph; if either is null, the !!
            // operator throws NullPointerException here.
            val graph = state.currentDestination!!.parent!!

            val enterAnim: Int
            val exitAnim: Int
            val popEnterAnim: Int
            val popExitAnim: Int

            // Activity destinations take their animation resources from R.anim, and all other
            // destinations from R.animator.
            if (graph.findNode(item.itemId) is ActivityNavigator.Destination) {
                enterAnim = R.anim.nav_default_enter_anim
                exitAnim = R.anim.nav_default_exit_anim
                popEnterAnim = R.anim.nav_default_pop_enter_anim
                popExitAnim = R.anim.nav_default_pop_exit_anim
            } else {
                enterAnim = R.animator.nav_default_enter_anim
                exitAnim = R.animator.nav_default_exit_anim
                popEnterAnim = R.animator.nav_default_pop_enter_anim
                popExitAnim = R.animator.nav_default_pop_exit_anim
            }

            val popUpToId: Int
            val saveState: Boolean

            // When the item's order has none of the bits in 0x30000 set, navigation pops up to the
            // graph's start destination and saves state. Otherwise the pop-up id is -1 and state
            // is not saved.
            if ((item.order and 0x30000) == 0) {
                popUpToId = with(NavGraph) { state.graph.findStartDestination() }.id
                saveState = true
            } else {
                popUpToId = -1
                saveState = false
            }

            @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
            val options = NavOptions(true, true, popUpToId, false, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim)

            try {
                controller.navigate(item.itemId, null, options)
                val destination = state.currentDestination
                return destination == null || !with(NavigationUI) { destination.matchDestination(item.itemId) }
            } catch (e: IllegalArgumentException) {
                // An IllegalArgumentException from navigate is logged, and the selection is still
                // reported as handled by returning true.
                val context = controller.context
                val itemId = item.itemId
                // Ids up to 16777215 are logged as plain numbers. Larger ids are looked up as
                // resource names, falling back to the number if the lookup throws
                // NotFoundException.
                val name = if (itemId <= 16777215) {
                    itemId.toString()
                } else {
                    try {
                        context.resources.getResourceName(itemId)
                    } catch (e1: Resources.NotFoundException) {
                        itemId.toString()
                    }
                }
                Log.i(
                    "NavigationUI",
                    "Ignoring onNavDestinationSelected for MenuItem $name as it cannot be found from the current destination ${state.currentDestination}",
                    e
                )
                return true
            }
        }

        return false
    }

    override fun onMenuModeChange(es: MenuBuilder) {
    }

    /**
     * Type 1 treats target as an ActionMenuController, and any other type as a DelegateImpl.
     */
    override fun onOpenSubMenu(es: MenuBuilder): Boolean {
        when (type) {
            1.toByte() -> {
                val presenter = target as ActionMenuController

                // For a submenu other than the presenter's own menu, its item id is recorded and
                // the callback decides the result. With no callback, or for the presenter's own
                // menu, the result is false.
                if (es !== presenter.menu) {
                    presenter.openSubMenuId = (es as SubMenuBuilder).item.itemId
                    val callback = presenter.callback
                    if (callback != null) {
                        return callback.onOpenSubMenu(es)
                    }
                }
                return false
            }

            else -> {
                val delegate = target as DelegateImpl

                // The window callback is notified, with feature id 108, only for the root menu of
                // a delegate that has an action bar, and only while the delegate is not destroyed.
                // This branch always returns true.
                if (es === es.getRootMenu() && delegate.hasActionBar) {
                    val callback = delegate.window.callback
                    if (callback != null && !delegate.destroyed) {
                        callback.onMenuOpened(108, es)
                    }
                }
                return true
            }
        }
    }

    override fun onCloseMenu(es: MenuBuilder, flag: Boolean) {
        when (type) {
            1.toByte() -> {
                // Closing a submenu closes its root menu first; the callback still receives the
                // original menu and flag.
                if (es is SubMenuBuilder) {
                    es.getRootMenu().close(false)
                }
                val callback = (target as ActionMenuController).callback
                if (callback != null) {
                    callback.onCloseMenu(es, flag)
                }
            }

            else -> {
                val delegate = target as DelegateImpl
                // Panels are matched against the root menu, so closing a submenu finds the panel
                // of its whole menu tree.
                var menu = es
                val root = es.getRootMenu()
                val isSubMenu = root !== es
                if (isSubMenu) {
                    menu = root
                }

                val panels = delegate.panels
                // A null panel list counts as empty, so no panel is found and nothing is closed.
                val size = panels?.size ?: 0

                var panel: PanelState? = null
                var index = 0
                while (index < size) {
                    val candidate = panels!![index]
                    if (candidate != null && candidate.menu === menu) {
                        panel = candidate
                        break
                    }
                    index++
                }

                if (panel != null) {
                    // A submenu close reports the panel closed with the root menu and then closes
                    // it with true, regardless of flag; a root close passes flag through.
                    if (isSubMenu) {
                        delegate.callOnPanelClosed(panel.featureId, panel, root)
                        delegate.closePanel(panel, true)
                    } else {
                        delegate.closePanel(panel, flag)
                    }
                }
            }
        }
    }

    override fun onDiagnosticReceived(code: Int, data: Any?) {
        // Every diagnostic code is logged under this one name; code and data are not read.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Returns the target list itself rather than a copy, so changes to it show through.
     */
    override fun getKeyframes(): List<Keyframe<PointF>> {
        return target as ArrayList<Keyframe<PointF>>
    }

    /**
     * Static only when there is exactly one keyframe and that keyframe is itself static; an empty
     * list is not static.
     */
    override fun isStatic(): Boolean {
        val keyframes = target as ArrayList<Keyframe<PointF>>
        return keyframes.size == 1 && keyframes[0].isStatic()
    }

    /**
     * Codes 1 to 8, 10 and 11 get a name; any other code, 9 included, logs an empty message.
     */
    override fun onResultReceived(code: Int, serializable: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        // Codes 6, 7 and 8 are logged as errors, with the data as a possibly null Throwable; all
        // other codes go to debug. The result code is recorded on the receiver after logging, for
        // every code.
        when (code) {
            6, 7, 8 -> Log.e("ProfileInstaller", message, serializable as Throwable?)
            else -> Log.d("ProfileInstaller", message)
        }

        (target as ProfileInstallReceiver).setResultCode(code)
    }

    companion object {
        @JvmField
        var instance: TypedWrapper? = null

        /**
         * Creates a type 0 instance on the first call, under the companion's lock so that
         * concurrent callers share one instance; type 0 creates no default, so its target starts
         * null. instance is a public writable field, so getInstance returns whatever was last
         * stored there.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): TypedWrapper {
            if (instance == null) {
                instance = TypedWrapper(0.toByte())
            }
            return instance!!
        }

        @JvmField
        val DEFAULT = Options(0, false, false, 0, 0)
    }

    /**
     * Sets the link both ways: target is the output that writeField writes to, and output.wrapper
     * points back at this wrapper.
     */
    constructor(output: CodedOutput) : this(8.toByte()) {
        this.target = output

        output.wrapper = this
    }

    /**
     * From API level 25 the PlatformContentInfo is stored; older levels use a CompositeHelper
     * built from the same three values.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri) : this(19.toByte()) {
        this.target = if (Build.VERSION.SDK_INT >= 25)
            PlatformContentInfo(contentUri, description, linkUri)
        else
            CompositeHelper(contentUri, description, linkUri, 24.toByte(), false)
    }

    /**
     * Stores both values as given, without the byte constructor's defaults. For example, type 11
     * gets no state flow here unless target already is one.
     */
    constructor(target: Any?, type: Byte) {
        this.type = type
        this.target = target
    }
}
