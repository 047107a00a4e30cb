package unnamed

import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText

import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.media3.common.util.Assertions
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.auth.api.signin.internal.Storage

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

/**
 * One class serves many roles chosen by type; each method casts value to the type it expects, so
 * calling it on an instance of another role throws ClassCastException.
 */
public open class DataStoreHolder : Request, RequestBuilder, Response, ViewFinder, Flow, Request2,
    TaskHandle, Pair2, Predicate, retrofit2.Callback<Any?>, ExceptionHolder {
    // Selects which role this instance plays; [value] holds the matching state.
    @JvmField
    public val type: Byte

    @JvmField
    public var value: Any? = null

    public constructor(type: Byte) {
        this.type = type
        // Types 12, 18 and 27 start with an empty deque, map or set, and type 16 leaves value
        // null. Any other type gets a view finder chosen by API level.
        when (type.toInt()) {
            12 -> value = ArrayDeque<Any?>()
            16 -> {
            }
            18 -> value = LinkedHashMap<Any?, Any?>()
            27 -> value = LinkedHashSet<Any?>()
            else -> if (Build.VERSION.SDK_INT >= 26) {
                value = ViewFinderImpl(this)
            } else {
                value = ViewFinderCompat(this)
            }
        }
    }

    public constructor(value: Any?, type: Byte) {
        this.type = type
        this.value = value
    }

    public constructor(context: Context) {
        this.type = 0
        val dataStore: Storage = Storage.getInstance(context)
        value = dataStore
        dataStore.getSavedDefaultGoogleSignInAccount()
        // Options are looked up only when a default account name is stored, under a key built from
        // that name. Stored options that cannot be parsed are ignored.
        dataStore.getSavedDefaultGoogleSignInOptions()
    }

    public constructor(text: EditText) {
        this.type = 13
        this.value = WatcherHolder(text)
    }

    public constructor(capacity: Int) {
        this.type = 24
        value = ArrayUtils.wrap(IntArray(capacity))
    }

    /**
     * Holds both this instance's monitor and the store's lock while clearing. apply() updates
     * memory at once and writes to disk later.
     */
    @Synchronized
    public fun clear() {
        val store = value as Storage
        store.clear()
    }

    public final override fun createFactory(registry: LoaderRegistry): Decoder {
        return AssetLoader(value as AssetManager, this, 0)
    }

    public final override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (value as Delegate).closeMenu(menu)
    }

    public final override fun release() {
    }

    public final override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
        (value as Continuation<Any?>).resume(response)
    }

    /**
     * There is a single event at time 0: negative times point to it, and later times have no next
     * event.
     */
    public final override fun nextEventIndex(timeUs: Long): Int {
        return if (timeUs < 0) 0 else -1
    }

    public final override fun iterator(splitter: TextSplitter, sequence: CharSequence): Iterator<*> {
        return MatchIterator(this, splitter, sequence, 0)
    }

    public final override fun eventTime(index: Int): Long {
        Assertions.checkArgument(index == 0)
        return 0
    }

    /**
     * The cue list holds from time 0 onward, and there are no cues before it.
     */
    public final override fun cuesAt(timeUs: Long): List<*> {
        if (timeUs >= 0) {
            return value as List<*>
        }
        return Collections.EMPTY_LIST
    }

    public final override fun eventCount(): Int {
        return 1
    }

    /**
     * The first initializer for a class is kept. A duplicate is reported, and the map is left
     * unchanged.
     */
    public fun addInitializer(clazz: KClass<*>, initializer: Invokable) {
        val linkedHashMap: LinkedHashMap<Any?, Any?> = value as LinkedHashMap<Any?, Any?>
        if (!linkedHashMap.containsKey(clazz)) {
            linkedHashMap.put(clazz, Initializer(clazz, initializer))
            return
        }
        throw IllegalArgumentException("A `initializer` with the same `clazz` has already been added: " + clazz.qualifiedName + ".")
    }

    /**
     * Initializers come out in the order they were added.
     */
    public fun build(): InitializerFactory {
        val initializers = (value as LinkedHashMap<Any?, Initializer>).values.toTypedArray()
        return InitializerFactory(Arrays.copyOf(initializers, initializers.size), 2)
    }

    /**
     * An unknown key is a no-op. A found entry is marked cancelled before it is removed and its
     * handle closed.
     */
    public fun removeEntry(key: String) {
        val registry = ((value as ProviderHolder).lazyState as LazyValue).value as StateRegistry
        val entry = registry.entries.find(key) as StateEntry?
        if (entry != null) {
            entry.cancelled = true
            val removed = registry.entries.remove(key) as StateEntry?
            if (removed != null) {
                removed.handle.close()
            }
        }
    }

    public final override fun onFailure(call: retrofit2.Call<Any?>, error: Throwable) {
        (value as Continuation<Any?>).resumeWithException(error)
    }

    public suspend fun collect(collector: SeedFlowCollector): Nothing {
        (value as SharedValues).collect(collector)
    }

    public final override fun create(): Any {
        val state = value as ModuleState
        return ServiceBundle(
            state.firstSource as ValueSource,
            state.secondSource as ValueSource,
            state.thirdSource as ValueSource,
            state.fourthSource as ValueSource,
            state.firstHandler as ActionHandler,
            state.secondHandler as ActionHandler,
            state.registry as LoaderRegistry
        )
    }

    public open fun createNodeInfo(virtualViewId: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    public open fun findFocus(focus: Int): AccessibilityNodeInfoCompat? {
        return null
    }

    public final override fun buildFetcher(assets: AssetManager, path: String): FetchTask {
        return AssetTask(assets, path, 1)
    }

    public final override fun asType(): Type {
        return value as Type
    }

    public final override fun get(): Any? {
        return value
    }

    public fun notifyRange(start: Int, count: Int) {
        (value as AdapterHolder).adapter.notifyRange(start, count)
    }

    public final override fun toString(): String {
        when (type.toInt()) {
            23 -> return "NavControllerViewModel(provider=" + (value as ProviderHolder) + ")"
            else -> return super.toString()
        }
    }

    /**
     * Only left, top and right are stored. The insets are returned unchanged, so they are not
     * consumed.
     */
    public final override fun onApplyInsets(view: View, insets: InsetValues): InsetValues {
        val target = value as InsetsView
        target.insetLeft = insets.left()
        target.insetTop = insets.top()
        target.insetRight = insets.right()
        target.applyInsets()
        return insets
    }

    /**
     * The cancel callback is registered with the wrapper before the wrapper is returned.
     */
    public final override fun attachCompleter(completer: ResultCompleter): Any {
        val future = FutureWrapper(completer)
        completer.onCancel(Callback2(future, 9))
        return future
    }

    /**
     * Reports the submenu as handled even when the window has no callback.
     */
    public final override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val callback: Window.Callback? = (value as Delegate).window.callback
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    public open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * A child at the index is detached through o and has its animation cleared before removal.
     * removeViewAt is called even when there is no child.
     */
    public fun removeViewAt(index: Int) {
        val recyclerView = value as RecyclerView
        val childAt: View? = recyclerView.getChildAt(index)
        if (childAt != null) {
            recyclerView.o(childAt)
            childAt.clearAnimation()
        }
        recyclerView.removeViewAt(index)
    }

    companion object {
        @JvmField
        var instance: DataStoreHolder? = null

        /**
         * Lazy singleton guarded by the class lock. Only the application context is kept, and
         * later calls ignore their context.
         */
        @JvmStatic
        fun getInstance(context: Context): DataStoreHolder {
            synchronized(DataStoreHolder::class.java) {
                val applicationContext = context.applicationContext
                var holder = instance
                if (holder == null) {
                    holder = DataStoreHolder(applicationContext)
                    instance = holder
                }
                return holder
            }
        }
    }
}
