/*
 * Combines many unrelated framework callbacks into one class: the `type` byte picks the role an
 * instance plays, and `value` holds the state that role's methods cast and use. Role-specific
 * constructors set `value`, as a sign-in `Storage`, an emoji helper, a zero-filled int list or a
 * collection chosen by code, and callers then use only the methods of that role. Glide, menu,
 * subtitle, ViewModel, Retrofit, insets and RecyclerView calls each read `value` the same way. The
 * companion keeps one process-wide instance wrapping the sign-in storage, created lazily under a
 * class lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Pools
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.emoji2.viewsintegration.EmojiEditTextHelper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Assertions
import androidx.media3.extractor.text.Subtitle
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.engine.executor.GlideExecutor
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.gms.auth.api.signin.internal.Storage
import com.google.common.base.CharMatcher
import com.google.common.primitives.Ints

import java.io.InputStream
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

public open class DataStoreHolder : ModelLoaderFactory<Uri, InputStream>, AssetUriLoader.AssetFetcherFactory<InputStream>,
    MenuPresenter.Callback, Subtitle, SplitStrategy, Flow<Any?>, FactoryPools.Factory<Any>, javax.inject.Provider<Any?>,
    OnApplyWindowInsetsListener, CallbackToFutureAdapter.Resolver<Any?>, retrofit2.Callback<Any?>, NodeProviderCompat {
    // Selects which role this instance plays; [value] holds the matching state.
    @JvmField
    public val type: Byte

    /**
     * Each interface method casts this to the type its role expects, so calling a method on an
     * instance built for another role throws ClassCastException.
     */
    @JvmField
    public var value: Any? = null

    public constructor(type: Byte) {
        this.type = type
        // Codes 12, 18 and 27 get empty collections, 16 leaves `value` null, and every other code
        // gets an accessibility node provider.
        when (type.toInt()) {
            12 -> value = ArrayDeque<Any?>()
            16 -> {
            }
            18 -> value = LinkedHashMap<Any?, Any?>()
            27 -> value = LinkedHashSet<Any?>()
            else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                value = AccessibilityNodeProviderApi26(this)
            } else {
                value = AccessibilityNodeProviderApi19(this)
            }
        }
    }

    /**
     * Takes `value` as given, for roles whose state is built elsewhere.
     */
    public constructor(value: Any?, type: Byte) {
        this.type = type
        this.value = value
    }

    public constructor(context: Context) {
        this.type = 0
        // Looks up storage with the caller's context; `getInstance` in the companion passes the
        // application context here.
        val storage: Storage = Storage.getInstance(context)
        value = storage
        storage.getSavedDefaultGoogleSignInAccount()
        // Options are looked up only when a default account name is stored, under a key built from
        // that name. Stored options that cannot be parsed are ignored.
        storage.getSavedDefaultGoogleSignInOptions()
    }

    public constructor(text: EditText) {
        this.type = 13
        this.value = EmojiEditTextHelper(text)
    }

    /**
     * Gives a fixed-size list of `capacity` zeros backed by the array, so elements can be set but
     * not added or removed; 3 gives [0, 0, 0].
     */
    public constructor(capacity: Int) {
        this.type = 24
        value = Ints.asList(*IntArray(capacity))
    }

    /**
     * Synchronized on this instance, so clears of the shared holder do not overlap.
     */
    @Synchronized
    public fun clear() {
        val store = value as Storage
        store.clear()
    }

    public final override fun build(registry: MultiModelLoaderFactory): ModelLoader<Uri, InputStream> {
        // Passes this instance as the fetcher factory, so asset paths are opened through
        // `buildFetcher` below.
        return AssetUriLoader(value as AssetManager, this)
    }

    public final override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (value as MenuWindowDelegate).checkCloseActionMenu(menu)
    }

    public final override fun teardown() {
    }

    public final override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
        (value as Continuation<Any?>).resume(response)
    }

    /**
     * Models a subtitle with one event at time 0: any negative time is before it (index 0), and
     * any later time has no next event (-1).
     */
    public final override fun getNextEventTimeIndex(timeUs: Long): Int {
        return if (timeUs < 0) 0 else -1
    }

    public final override fun iterator(splitter: SplitterState, sequence: CharSequence): Iterator<String> {
        return CharMatcherSplittingIterator(value as CharMatcher, splitter, sequence)
    }

    public final override fun getEventTime(index: Int): Long {
        // Only index 0 exists because the event count is 1.
        Assertions.checkArgument(index == 0)
        return 0
    }

    public final override fun getCues(timeUs: Long): List<Cue> {
        // From time 0 on, every cue in `value` is shown; before it, none.
        if (timeUs >= 0) {
            return value as List<Cue>
        }
        return Collections.emptyList()
    }

    public final override fun getEventTimeCount(): Int {
        return 1
    }

    public fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        val linkedHashMap: LinkedHashMap<Any?, Any?> = value as LinkedHashMap<Any?, Any?>
        // Keys are the KClass, so a second initializer for the same class is rejected rather than
        // replacing the first.
        if (!linkedHashMap.containsKey(clazz)) {
            linkedHashMap.put(clazz, ViewModelInitializer(clazz.java, initializer))
            return
        }
        throw IllegalArgumentException("A `initializer` with the same `clazz` has already been added: " + clazz.qualifiedName + ".")
    }

    public fun build(): ViewModelProvider.Factory {
        val initializers = (value as LinkedHashMap<Any?, ViewModelInitializer<*>>).values.toTypedArray()
        // The factory gets the initializers in insertion order, because the map is a
        // LinkedHashMap.
        return InitializerViewModelFactory(*Arrays.copyOf(initializers, initializers.size))
    }

    public fun removeEntry(key: String) {
        val registry = ((value as StateRegistryOwner).lazyState as Lazy<*>).value as StateRegistry
        val entry = registry.entries.get(key) as StateEntry?
        if (entry != null) {
            // Marks the entry cancelled before removing it, so code still holding the entry sees
            // the cancellation.
            entry.cancelled = true
            val removed = registry.entries.remove(key) as StateEntry?
            if (removed != null) {
                // The handle is closed only when removal actually returned an entry.
                removed.handle.close()
            }
        }
    }

    public final override fun onFailure(call: retrofit2.Call<Any?>, error: Throwable) {
        (value as Continuation<Any?>).resumeWithException(error)
    }

    public override suspend fun collect(collector: FlowCollector<Any?>): Nothing {
        (value as SharedFlow<Any?>).collect(collector)
    }

    public final override fun create(): Any {
        val state = value as EngineJobFactory
        return EngineJob(
            state.diskCacheExecutor as GlideExecutor,
            state.sourceExecutor as GlideExecutor,
            state.sourceUnlimitedExecutor as GlideExecutor,
            state.animationExecutor as GlideExecutor,
            state.engineJobListener as EngineJobListener,
            state.resourceListener as ResourceListener,
            state.pool as Pools.Pool<EngineJob>
        )
    }

    public override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    public override fun findFocus(focus: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    public final override fun buildFetcher(assets: AssetManager, path: String): DataFetcher<InputStream> {
        return StreamAssetPathFetcher(assets, path)
    }

    public fun asType(): Type {
        return value as Type
    }

    public final override fun get(): Any? {
        return value
    }

    public fun notifyRange(start: Int, count: Int) {
        (value as AdapterHolder).adapter.notifyItemRangeChanged(start, count)
    }

    public final override fun toString(): String {
        when (type.toInt()) {
            // Only code 23 has its own text; other roles use the default identity string.
            23 -> return "NavControllerViewModel(provider=" + (value as ViewModelStoreHolder) + ")"
            else -> return super.toString()
        }
    }

    public final override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val target = value as InsetsView
        // Left, top and right system-window insets are stored on the target before `applyInsets`
        // reads them.
        target.insetLeft = insets.systemWindowInsetLeft
        target.insetTop = insets.systemWindowInsetTop
        target.insetRight = insets.systemWindowInsetRight
        target.applyInsets()
        // Returns the same insets object, so dispatch continues with the original values.
        return insets
    }

    public final override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val future = CompleterOperation(completer)
        // `Runnable::run` runs the listener directly on the thread that cancels, so the operation
        // is cancelled without a hop to another executor.
        completer.addCancellationListener({ future.cancel() }, Runnable::run)
        return future
    }

    public final override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val callback: Window.Callback? = (value as MenuWindowDelegate).window.callback
        if (callback != null) {
            callback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu)
        }
        // Always reports the submenu open as handled, whether or not the window has a callback.
        return true
    }

    public override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * A child at the index is dispatched as detached and has its animation cleared before removal.
     * removeViewAt is called even when there is no child.
     */
    public fun removeViewAt(index: Int) {
        val recyclerView = value as RecyclerView
        val childAt: View? = recyclerView.getChildAt(index)
        if (childAt != null) {
            recyclerView.dispatchChildDetachedParts(childAt)
            childAt.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    companion object {
        @JvmField
        var instance: DataStoreHolder? = null

        @JvmStatic
        fun getInstance(context: Context): DataStoreHolder {
            // The class lock makes creation happen once even when threads call concurrently; the
            // first caller's application context is kept.
            synchronized(DataStoreHolder::class.java) {
                val applicationContext = context.applicationContext
                var holder = instance
                // Later calls return the existing holder and ignore their context.
                if (holder == null) {
                    holder = DataStoreHolder(applicationContext)
                    instance = holder
                }
                return holder
            }
        }
    }
}
