// Stands in for the package-private parts of androidx.fragment (1.6.2) that TaggedDelegate's
// IntentSender-result case (a copy of FragmentManager's result callback) calls:
// FragmentManager.mLaunchedFragments with its LaunchedFragmentInfo entries, and the fragment store's
// lookup by who. Only the members the case calls are here.
package unnamed

import androidx.fragment.app.Fragment
import java.util.ArrayDeque

/** The manager's record of IntentSenders started for results, oldest first. */
class FragmentStackManager(@JvmField val fragmentStore: FragmentWhoStore) {
    @JvmField
    val launchedFragments: ArrayDeque<LaunchedFragmentInfo> = ArrayDeque()
}

/** One started IntentSender: the who of the fragment that started it and its request code. */
class LaunchedFragmentInfo(@JvmField val who: String, @JvmField val requestCode: Int)

/** Finds an added fragment by its who string. */
interface FragmentWhoStore {
    fun findFragmentByWho(who: String): Fragment?
}
