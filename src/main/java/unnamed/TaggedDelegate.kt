/*
 * Holds a kind byte and a target object, and implements a long list of unrelated callback
 * interfaces on top of them. Each constructor fixes the kind and either stores the caller's object
 * or builds a target from the kind. Each interface method casts the target to the type it expects
 * and works on it, so a delegate must only be handed to callers whose method matches its target,
 * or the cast throws ClassCastException. Only `build`, `onResponse` and `onFailure` branch on the
 * kind; the other methods ignore it.
 */
package unnamed

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.MenuItemHoverListener
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo

import com.quabenia.educationlibrary.R
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieResult
import com.airbnb.lottie.network.FileExtension
import com.airbnb.lottie.network.LottieNetworkFetcher
import com.airbnb.lottie.utils.Logger
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.CompletableFuture
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnection
import okio.ForwardingSource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import com.quabenia.educationlibrary.databinding.ItemPodiumBinding

/**
 * One implementation shared by several callbacks; [kind] selects the behaviour and [target] holds its state.
 */
class TaggedDelegate private constructor(@JvmField val kind: Byte, @JvmField val target: Any?) : ConnectionFinder, ModelLoaderFactory<Any, AssetFileDescriptor>, BoundsCallback, Encoder<Any>, MenuBuilder.Callback, Callback<Any?>, MenuItemHoverListener, ErrorThrower, ActivityResultCallback<ActivityResult>, InstanceFactory, Option.CacheKeyUpdater<Any>, AssetUriLoader.AssetFetcherFactory<AssetFileDescriptor>, BaseGmsClient.ConnectionProgressReportCallbacks, AudioSinkListener {

    /**
     * Swaps the arguments into the primary order: `TaggedDelegate(info, 1)` yields kind 1 with
     * `info` as target, which is how `obtainCollectionItemInfo` builds its result.
     */
    constructor(target: Any?, kind: Byte) : this(kind, target)

    /**
     * Fixes the kind at 20 and keeps the forwarding source as the target.
     */
    constructor(source: ForwardingSource) : this(20, source)

    /**
     * Kind 0 with the cache as target; only the cache is kept, and `parseAnimation` reads it back
     * as a nullable cache.
     */
    constructor(cache: TaggedHelper?, options: LottieNetworkFetcher?) : this(0, cache)

    /**
     * Creates its own target from the kind: 28 gets the buffer that `update` reuses, 10 gets a
     * pool on the shared TaskRunner, and any other kind gets an empty AtomicReference.
     */
    constructor(kind: Byte) : this(kind, when (kind.toInt()) {
        // Four bytes hold exactly one Int for update.
        28 -> ByteBuffer.allocate(Int.Companion.SIZE_BYTES)
        10 -> IdleConnectionPool(TaskRunner.INSTANCE)
        else -> AtomicReference<Any>()
    })

    /**
     * Kind 16 wraps the context in a helper; any other kind stores the private (mode 0)
     * preferences file with this name.
     */
    constructor(context: Context, kind: Byte) : this(kind, when (kind.toInt()) {
        16 -> ContextHelper(context, 3)
        else -> context.getSharedPreferences("focus_session", 0)
    })

    /**
     * Kind 7 keeps the behavior as target, and a BehaviorCallback is built from this delegate and
     * 3 during construction.
     */
    constructor(behavior: BottomSheetBehavior<*>) : this(7, behavior) {
        BehaviorCallback(this, 3)
    }

    /**
     * Loops until the planner's call is canceled. On each pass it asks for a plan and, if the plan
     * is not ready, runs TCP and then TLS. A failure is thrown into the catch block. A follow-up
     * plan is queued and the loop repeats. Otherwise the plan's success result is returned.
     */
    override fun drainNextResult(): RealConnection? {
        val planner = target as ConnectionPlanner
        var failure: IOException? = null
        while (!planner.call.isCanceled()) {
            try {
                val plan = planner.plan()
                if (!plan.isReady()) {
                    var connectResult = plan.connectTcp()
                    // TLS runs only when the TCP step produced neither a follow-up plan nor a
                    // failure.
                    if (connectResult.nextPlan == null && connectResult.failure == null) {
                        connectResult = plan.connectTls()
                    }
                    val nextPlan = connectResult.nextPlan
                    val error = connectResult.failure
                    if (error != null) {
                        throw error
                    }
                    if (nextPlan != null) {
                        // The follow-up plan goes to the head of `deferredPlans` before the loop
                        // goes round again.
                        planner.deferredPlans.addFirst(nextPlan)
                        continue
                    }
                }
                // Reached when the plan was already ready, or when both connect steps finished
                // with no follow-up and no failure.
                return plan.handleSuccess()
            } catch (e: IOException) {
                // The first failure is the one eventually thrown and later ones are attached to
                // it: failures A then B surface as A with B suppressed.
                if (failure == null) failure = e else failure.addSuppressed(e)
                if (e is FatalConnectionException) throw failure
                // With no further plan available, the accumulated failure ends the search instead
                // of looping again.
                if (!planner.hasNext(null)) throw failure
            }
        }
        // Only reached when the loop stops because the call was canceled.
        throw IOException("Canceled")
    }

    /**
     * Returns the same planner that `drainNextResult` works through.
     */
    override fun getQueue(): ConnectionPlanner = target as ConnectionPlanner

    /**
     * Matches each result to the oldest launch record and passes its request code, result code and
     * data to that fragment. A missing record or an unknown fragment is logged as a warning and
     * the result is dropped.
     */
    override fun onActivityResult(result: ActivityResult) {
        val fragmentManager = target as FragmentStackManager
        // `pollFirst` removes the record, so each result uses up exactly one launch entry, in
        // launch order.
        val launchedFragment = fragmentManager.launchedFragments.pollFirst() as LaunchedFragmentInfo?
        if (launchedFragment == null) {
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }
        val who = launchedFragment.who
        val requestCode = launchedFragment.requestCode
        val fragment = fragmentManager.fragmentStore.findFragmentByWho(who)
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
            return
        }
        fragment.onActivityResult(requestCode, result.resultCode, result.data)
    }

    /**
     * A null value leaves the digest untouched, so not even the key bytes are added. Otherwise the
     * key bytes are followed by the int's four big-endian bytes; for example, 1 adds 00 00 00 01.
     */
    override fun update(bytes: ByteArray, value: Any, messageDigest: MessageDigest) {
        val intValue = value as Int?
        if (intValue == null) {
            return
        }
        messageDigest.update(bytes)
        // The single buffer is shared by every call, so access is locked. The position is reset to
        // 0 so that `putInt` rewrites the same four bytes; without the reset a second call would
        // overflow the buffer.
        synchronized(target as ByteBuffer) {
            (target as Buffer).position(0)
            messageDigest.update((target as ByteBuffer).putInt(intValue).array())
        }
    }

    /**
     * Kind 4 wraps the AssetManager in an AssetUriLoader, with this delegate as its fetcher
     * factory (see `buildFetcher`). Every other kind wraps the Resources in a ResourceLoader that
     * delegates to the registry's Uri-to-AssetFileDescriptor loader.
     */
    @Suppress("UNCHECKED_CAST")
    override fun build(registry: MultiModelLoaderFactory): ModelLoader<Any, AssetFileDescriptor> {
        when (kind.toInt()) {
            4 -> return AssetUriLoader(target as AssetManager, this) as ModelLoader<Any, AssetFileDescriptor>
            else -> {
                val targetType = Uri::class.java
                return ResourceLoader(target as Resources, registry.build(targetType, AssetFileDescriptor::class.java)) as ModelLoader<Any, AssetFileDescriptor>
            }
        }
    }

    // The factory holds nothing to release.
    override fun teardown() {
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when (kind.toInt()) {
            9 -> {
                val future = target as CompletableFuture<Any>
                // A non-successful response completes the future exceptionally with an
                // HttpException carrying the response.
                if (response.raw().isSuccessful) {
                    future.complete(response.body())
                } else {
                    future.completeExceptionally(HttpException(response))
                }
            }

            else -> {
                // Any other kind resumes the coroutine the same way: the body on success, which
                // may be null, or an HttpException for an unsuccessful status.
                val continuation = target as CancellableContinuation<Any?>
                if (response.raw().isSuccessful) {
                    continuation.resume(response.body())
                } else {
                    continuation.resumeWithException(HttpException(response))
                }
            }
        }
    }

    /**
     * Error code 0 is ConnectionResult.SUCCESS, which requests the remote service with the
     * client's scopes. Any other status goes to the failure listener if one is set, and is dropped
     * otherwise.
     */
    override fun onReportServiceBinding(status: ConnectionResult) {
        val client = target as ConnectingServiceClient
        if (status.errorCode == 0) {
            client.getRemoteService(null, client.scopes)
            return
        }
        val failedListener = client.failedListener
        if (failedListener != null) {
            // The stored listener is itself a wrapper, and the real listener is its target.
            val listener = failedListener.target as BaseGmsClient.BaseOnConnectionFailedListener
            listener.onConnectionFailed(status)
        }
    }

    /**
     * Does nothing while the overflow menu is showing; otherwise it asks the host of every
     * registered provider to prepare its menu. Iterating the CopyOnWriteArrayList walks a
     * snapshot, so providers added during the loop are not visited.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        val toolbar = target as MenuToolbar
        val presenter = toolbar.mMenuView.mPresenter
        if (presenter != null && presenter.isOverflowMenuShowing()) {
            return
        }
        val menuProviders = toolbar.mMenuHostHelper.mMenuProviders as CopyOnWriteArrayList<MenuProviderEntry>
        for (entry in menuProviders) {
            entry.host.prepareMenu()
        }
    }

    /**
     * Gives the outer top edge of the view. Top 100, decoration 8 and margin 4 give 88. The view
     * must be non-null.
     */
    override fun getTopOffset(view: View?): Int {
        val layoutParams = view!!.layoutParams as RecyclerView.LayoutParams
        val insetTop = (target as RecyclerView.LayoutManager).getTopDecorationHeight(view)
        return view!!.top - insetTop - layoutParams.topMargin
    }

    /**
     * Gives the outer bottom edge: bottom 200, decoration 8 and margin 4 give 212.
     */
    override fun getBottomOffset(view: View?): Int {
        val layoutParams = view!!.layoutParams as RecyclerView.LayoutParams
        val insetBottom = (target as RecyclerView.LayoutManager).getBottomDecorationHeight(view)
        return view!!.bottom + insetBottom + layoutParams.bottomMargin
    }

    /**
     * Lets the loader throw its own pending error first, then rethrows any stored fatal error;
     * with neither, it returns normally.
     */
    override fun flushAndCheck() {
        val source = target as LoadingSource
        source.loader.maybeThrowError()
        val error = source.fatalError
        if (error != null) {
            throw error
        }
    }

    /**
     * Height minus bottom padding: a height of 800 with padding 16 gives 784.
     */
    override fun getRemaining(): Int {
        val layoutManager = target as RecyclerView.LayoutManager
        return layoutManager.height - layoutManager.getPaddingBottom()
    }

    /**
     * Transport failures are passed through as they are, without HttpException wrapping; kind 9
     * completes the future and other kinds resume the coroutine.
     */
    override fun onFailure(call: Call<Any?>, error: Throwable) {
        when (kind.toInt()) {
            9 -> (target as CompletableFuture<Any>).completeExceptionally(error)
            else -> (target as CancellableContinuation<Any?>).resumeWithException(error)
        }
    }

    /**
     * The target is a pair of source context and loader factory, and each call builds a new
     * CompositeLoader from that pair.
     */
    override fun createDelegate(): Any {
        val holder = target as Pair<*, *>
        val delegate = CompositeLoader(holder.first as SourceContext, holder.second as MultiModelLoaderFactory)
        return delegate
    }

    override fun getChildCount(): Int {
        return (target as RecyclerView.LayoutManager).getPaddingTop()
    }

    override fun getChildAt(i: Int): View? {
        return (target as RecyclerView.LayoutManager).getChildAt(i)
    }

    /**
     * Always returns false, so no item selection is handled here.
     */
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    /**
     * Copies the stream into the file in chunks taken from the array pool. It returns true once
     * the file is closed, and false on any IOException, with a debug log when that tag is
     * loggable.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val input = data as InputStream
        val pool = target as ArrayPool
        // Borrows a 64 KiB array from the pool, which `finally` must hand back.
        val buffer = pool.get(65536, ByteArray::class.java) as ByteArray
        var fos: OutputStream? = null
        try {
            fos = FileOutputStream(file)
            while (true) {
                val len = input.read(buffer)
                // A return of -1 means end of stream; any other count is written out as read.
                if (len == -1) break
                fos.write(buffer, 0, len)
            }
            fos.close()
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            return false
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                }
            }
            // Returns the buffer on success and on failure alike, so the pool never loses it.
            pool.put(buffer)
        }
    }

    /**
     * Always logs the error. It then posts a sink-error event through the dispatcher's handler;
     * with no handler, the error is only logged.
     */
    override fun onAudioSinkError(e: Exception?) {
        androidx.media3.common.util.Log.e(
            "MediaCodecAudioRenderer",
            "Audio sink error",
            e,
        )
        val dispatcher = (target as AudioCodecRenderer).eventDispatcher
        val handler: Handler? = dispatcher.handler
        if (handler != null) {
            handler.post(AudioEventRunnable(dispatcher, e, 7))
        }
    }

    /**
     * Builds a new fetcher for the given asset path on each call; the AssetUriLoader made by
     * `build` for kind 4 calls this.
     */
    override fun buildFetcher(manager: AssetManager?, fileName: String): DataFetcher<AssetFileDescriptor> {
        return FileDescriptorAssetPathFetcher(manager, fileName)
    }

    /**
     * Removes only callbacks whose token is this menu, which is the pending submenu runnable
     * posted by `onItemHoverEnter`.
     */
    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) =
        (target as CascadingPopup).hoverHandler.removeCallbacksAndMessages(menu)

    /**
     * Finds the hovered menu in `showingMenus` and schedules a runnable with the menu shown after
     * it. With menus [A, B, C], hovering in B passes C, and hovering in C passes null. A menu that
     * is not found schedules nothing.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val popup = target as CascadingPopup
        val handler = popup.hoverHandler
        // A null token clears every pending callback and message, including submenus scheduled for
        // other menus.
        handler.removeCallbacksAndMessages(null as Any?)
        val menus = popup.showingMenus
        var i = 0
        val count = menus.size
        while (true) {
            if (i >= count) {
                i = -1
                break
            }
            if (menu == (menus.get(i) as ShowingMenuInfo).menu) {
                break
            }
            ++i
        }
        if (i == -1) return
        ++i
        val nextInfo = if (i < menus.size) menus.get(i) as ShowingMenuInfo else null
        // The menu is the callback token, so onItemHoverExit can remove exactly this pending
        // submenu; it fires 200 ms after the hover.
        handler.postAtTime(HoverSubmenuRunnable(this, nextInfo, item, menu), menu, SystemClock.uptimeMillis() + 200)
    }

    /**
     * With no pre-layout info, or no change in position, the view is reset, faded to alpha 0 and
     * queued as a pending addition. Otherwise `animateMove` decides: (10,20)→(10,20) is an
     * addition, while (10,20)→(10,50) is a move. The runner is posted only if something was
     * scheduled.
     */
    fun animateChange(holder: ItemViewHolder, preInfo: ItemHolderInfo?, postInfo: ItemHolderInfo) {
        val recyclerView = target as AnimatingRecyclerView
        // Keeps the holder out of the recycle pool while its animation is pending.
        holder.setRecyclable(false)
        val animator = recyclerView.mItemAnimator as ItemChangeAnimator
        var scheduled: Boolean
        if (preInfo == null) {
            animator.resetAnimation(holder)
            holder.itemView.alpha = 0.0f
            animator.pendingAdditions.add(holder)
            scheduled = true
        } else {
            val fromLeft = preInfo.left
            val fromTop = preInfo.top
            val toLeft = postInfo.left
            val toTop = postInfo.top
            if (fromLeft == toLeft && fromTop == toTop) {
                animator.resetAnimation(holder)
                holder.itemView.alpha = 0.0f
                animator.pendingAdditions.add(holder)
                scheduled = true
            } else {
                scheduled = animator.animateMove(holder, fromLeft, fromTop, toLeft, toTop)
            }
        }
        if (scheduled) recyclerView.postAnimationRunner()
    }

    /**
     * Takes the holder out of scrap and tracks it as an animating view. When `postInfo` is null,
     * the view's current position is used as the destination. A removed or unmoved view is queued
     * as a pending removal; any other view is moved.
     */
    fun animateMove(
        holder: ItemViewHolder,
        preInfo: ItemHolderInfo,
        postInfo: ItemHolderInfo?,
    ) {
        val recyclerView = target as AnimatingRecyclerView
        recyclerView.mRecycler.unscrapView(holder)
        recyclerView.addAnimatingView(holder)
        holder.setRecyclable(false)
        val animator = recyclerView.mItemAnimator as ItemChangeAnimator
        val fromLeft = preInfo.left
        val fromTop = preInfo.top
        val view = holder.itemView
        val toLeft: Int
        val toTop: Int
        if (postInfo == null) {
            toLeft = view.left
            toTop = view.top
        } else {
            toLeft = postInfo.left
            toTop = postInfo.top
        }
        val scheduled: Boolean
        if (holder.isRemoved() || fromLeft == toLeft && fromTop == toTop) {
            animator.resetAnimation(holder)
            animator.pendingRemovals.add(holder)
            scheduled = true
        } else {
            // Places the view at its destination, at its current size, before animating the move
            // from the old position.
            view.layout(toLeft, toTop, toLeft + view.width, toTop + view.height)
            scheduled = animator.animateMove(holder, fromLeft, fromTop, toLeft, toTop)
        }
        if (scheduled) recyclerView.postAnimationRunner()
    }

    /**
     * Chooses the format from the content type or from the URL path with its query stripped; a
     * missing content type counts as JSON. With both a cache key and a cache, the stream is first
     * written to a temporary cache file and parsed from there, keyed by URL. Otherwise it is
     * parsed directly with no key.
     */
    @Throws(IOException::class)
    fun parseAnimation(
        context: Context?,
        url: String,
        inputStream: InputStream,
        contentType: String?,
        cacheKey: String?,
    ): LottieResult<LottieComposition> {
        val cache = target as TaggedHelper?
        val mimeType = contentType ?: "application/json"
        val format: FileExtension
        val result: LottieResult<LottieComposition>

        // "a.lottie?v=2" is treated as ZIP whatever the content type, because only the part before
        // "?" is checked.
        if (mimeType.contains("application/zip") || mimeType.contains("application/x-zip") ||
            mimeType.contains("application/x-zip-compressed") || url.split("?")[0].endsWith(".lottie")) {
            AnimationLogger.debug()
            format = FileExtension.ZIP
            if (cacheKey != null && cache != null) {
                val file = cache.writeTempCacheFile(url, inputStream, format)
                result = LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                result = LottieCompositionFactory.fromZipStreamSync(context, ZipInputStream(inputStream), null)
            }
        } else if (!mimeType.contains("application/gzip") && !mimeType.contains("application/x-gzip") && !url.split("?")[0].endsWith(".tgs")) {
            AnimationLogger.debug()
            format = FileExtension.JSON
            if (cacheKey != null && cache != null) {
                val file = cache.writeTempCacheFile(url, inputStream, format)
                result = LottieCompositionFactory.fromJsonInputStreamSync(FileInputStream(file.absolutePath), url)
            } else {
                result = LottieCompositionFactory.fromJsonInputStreamSync(inputStream, null)
            }
        } else {
            AnimationLogger.debug()
            format = FileExtension.GZIP
            if (cacheKey != null && cache != null) {
                val file = cache.writeTempCacheFile(url, inputStream, format)
                result = LottieCompositionFactory.fromJsonInputStreamSync(GZIPInputStream(FileInputStream(file)), url)
            } else {
                result = LottieCompositionFactory.fromJsonInputStreamSync(GZIPInputStream(inputStream), null)
            }
        }
        // The temporary file is renamed only after a successful parse, so a failed parse leaves it
        // with its temporary name.
        if (cacheKey != null && result.value != null && cache != null) {
            val fileName = TaggedHelper.filenameForUrl(url, format, true)
            val tempFile = File(cache.getCacheDir(), fileName)
            // Removes ".temp" from the path, so "x.json.temp" becomes "x.json"; a failed rename
            // only logs a warning.
            val finalFile = File(tempFile.absolutePath.replace(".temp", ""))
            val renamed = tempFile.renameTo(finalFile)
            finalFile.toString()
            AnimationLogger.debug()
            if (!renamed) {
                Logger.warning("Unable to rename cache file " + tempFile.absolutePath + " to " + finalFile.absolutePath + ".")
            }
        }
        return result
    }

    companion object {
        /**
         * Wraps the platform collection item info as the target of a kind 1 delegate.
         */
        @JvmStatic
        fun obtainCollectionItemInfo(
            rowIndex: Int,
            rowSpan: Int,
            columnIndex: Int,
            columnSpan: Int,
            heading: Boolean,
            selected: Boolean,
        ): TaggedDelegate {
            return TaggedDelegate(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected),
                1,
            )
        }

        /**
         * Fills one podium row: initials, the "you" string for the current user or the display
         * name otherwise, the formatted score, the rank, and the badge tint, text colour and
         * height.
         */
        @JvmStatic
        fun bindLeagueRow(
            views: ItemPodiumBinding,
            entry: LeagueEntry?,
            badgeSizeDp: Int,
            badgeTintRes: Int,
            badgeTextColorRes: Int,
        ) {
            val container: View = views.root as LinearLayout
            val rankView = views.position as TextView
            // INVISIBLE rather than GONE, so an empty slot still takes its place in the layout.
            container.visibility = if (entry == null) View.INVISIBLE else View.VISIBLE
            if (entry == null) {
                return
            }
            val context = container.context
            views.avatar.text = entry.initials
            (views.name as TextView).text =
                if (entry.isCurrentUser) context.getString(R.string.league_you) else entry.displayName
            val scoreView = views.minutes as TextView
            scoreView.text = NumberFormats.format(entry.score)
            rankView.text = entry.rank.toString()
            rankView.backgroundTintList = ContextCompat.getColorStateList(context, badgeTintRes)
            rankView.setTextColor(context.getColor(badgeTextColorRes))
            // The badge height is given in dp and converted to pixels here.
            val layoutParams = rankView.layoutParams as ViewGroup.LayoutParams
            // 24 dp at density 2.0 gives 48 px; `toInt` truncates any fraction.
            layoutParams.height = (badgeSizeDp * context.resources.displayMetrics.density).toInt()
            rankView.layoutParams = layoutParams
        }
    }
}
