// Stands in for the Navigation (2.7) internals that TaskDispatcher case 16 fills in while it sets up
// a NavHostFragment's controller; none of them is public. The controller is the public
// NavHostController with its graph inflater, the controller state the case restores, a
// NavHostFragment whose graph id can be read and written, the saved-state provider for the
// controller and the graph id, a saved back-stack entry, and the reader of a required bundle list.
// Only the members the case calls are here, written from what it does with them; the saved-state
// keys are the ones the case reads. The restored pieces stay with these stand-ins and are saved
// again from them: the public controller gets the host, the navigators and the graph only.
package unnamed

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry

/** A NavHostController with the state case 16 restores into it. */
class NavHostControllerParts(context: Context) : NavHostController(context) {
    @JvmField
    val graphLoader: Lazy<NavInflater> = lazy { navInflater }

    @JvmField
    val state = NavControllerState(this)

    /** Whether the deep link of the restored state was already handled. */
    @JvmField
    var deepLinkHandled = false
}

/** What the controller is given before its graph: host, navigators, store and restored state. */
class NavControllerState(private val controller: NavHostControllerParts) {
    /** Hands the host it hears from to the controller, which follows the host's lifecycle from then on. */
    @JvmField
    val observer: LifecycleObserver = LifecycleEventObserver { source, _ ->
        if (attachedHost !== source) {
            attachedHost = source
            controller.setLifecycleOwner(source)
        }
    }

    private var attachedHost: LifecycleOwner? = null

    @JvmField
    val navigators: NavigatorProvider = controller.navigatorProvider

    @JvmField
    var host: LifecycleOwner? = null

    @JvmField
    var storeHolder: Any? = null

    /** The entries put on the back stack by [setGraph]. */
    @JvmField
    val backQueue = ArrayDeque<NavBackStackEntry>()

    @JvmField
    val backStackStates = LinkedHashMap<String, ArrayDeque<SavedBackStackEntry>>()

    @JvmField
    var navigatorState: Bundle? = null

    @JvmField
    var backStack: Array<Bundle>? = null

    @JvmField
    val backStackIds = LinkedHashMap<Int, String?>()

    /** Sets [graph] with [startDestinationArgs] on the controller. */
    fun setGraph(graph: NavGraph, startDestinationArgs: Bundle?) {
        controller.setGraph(graph, startDestinationArgs)
        controller.currentBackStackEntry?.let { backQueue.addLast(it) }
    }

    /** The restored pieces under the keys case 16 reads them from. */
    internal fun toBundle(): Bundle {
        val saved = Bundle()
        navigatorState?.let { saved.putBundle("android-support-nav:controller:navigatorState", it) }
        backStack?.let { saved.putParcelableArray("android-support-nav:controller:backStack", it) }
        if (backStackIds.isNotEmpty()) {
            saved.putIntArray("android-support-nav:controller:backStackDestIds", backStackIds.keys.toIntArray())
            saved.putStringArrayList(
                "android-support-nav:controller:backStackIds",
                ArrayList(backStackIds.values.map { it ?: "" }),
            )
        }
        if (backStackStates.isNotEmpty()) {
            saved.putStringArrayList("android-support-nav:controller:backStackStates", ArrayList(backStackStates.keys))
            for ((id, entries) in backStackStates) {
                saved.putParcelableArray(
                    "android-support-nav:controller:backStackStates:$id",
                    entries.map { it.state }.toTypedArray(),
                )
            }
        }
        saved.putBoolean("android-support-nav:controller:deepLinkHandled", controller.deepLinkHandled)
        return saved
    }
}

/** One back-stack entry as saved. */
class SavedBackStackEntry(@JvmField val state: Bundle)

/** A NavHostFragment whose graph id case 16 reads and writes. */
open class GraphIdNavHostFragment : NavHostFragment() {
    @JvmField
    var graphId = 0
}

/** Saves the controller's state (kind 1) or the fragment's graph id (kind 2). */
class FragmentGraphIdProvider(private val target: Any, private val kind: Byte) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        if (kind.toInt() == 1) {
            return (target as NavHostControllerParts).state.toBundle()
        }
        val graphId = (target as GraphIdNavHostFragment).graphId
        val bundle = Bundle()
        if (graphId != 0) {
            bundle.putInt("android-support-nav:fragment:graphId", graphId)
        }
        return bundle
    }
}

object SavedStateReader {
    /** The bundles stored under [key]; a missing list fails. */
    @JvmStatic
    fun getRequiredParcelableList(key: String, bundle: Bundle): ArrayList<Bundle> {
        @Suppress("DEPRECATION")
        val array = bundle.getParcelableArray(key)
            ?: throw IllegalArgumentException("Required value was null: $key")
        return ArrayList(array.map { it as Bundle })
    }
}
