package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * How screens collect their flows and reach their nav controller. A flow is collected while its
 * owner is at least started, and each value goes to the screen's suspend action.
 */
object NavHost {
    /** Collects while the activity (or other owner) is started. */
    @JvmStatic
    fun <T> collectOnLifecycle(owner: LifecycleOwner, flow: Flow<T>, action: suspend (T) -> Unit) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                flow.collect { action(it) }
            }
        }
    }

    /** Collects while the fragment's view is started; stops with the view. */
    @JvmStatic
    fun <T> collectOnViewLifecycle(fragment: Fragment, flow: Flow<T>, action: suspend (T) -> Unit) {
        collectOnLifecycle(fragment.viewLifecycleOwner, flow, action)
    }

    @JvmStatic
    fun <T> observe(fragment: Fragment, flow: Flow<T>, action: suspend (T) -> Unit) {
        collectOnLifecycle(fragment.viewLifecycleOwner, flow, action)
    }

    @JvmStatic
    fun <T> observe(owner: LifecycleOwner, flow: Flow<T>, action: suspend (T) -> Unit) {
        collectOnLifecycle(owner, flow, action)
    }

    @JvmStatic
    fun <T> observeView(fragment: Fragment, flow: Flow<T>, action: suspend (T) -> Unit) {
        collectOnLifecycle(fragment.viewLifecycleOwner, flow, action)
    }

    @JvmStatic
    fun of(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
