// Stands in for the package-private and private parts of androidx.appcompat (1.6.1) and Material
// (1.11) that TypedWrapper's menu cases (copies of ActionMenuPresenter's popup presenter callback,
// AppCompatDelegateImpl's panel menu presenter callback and NavigationBarView's menu callback)
// call: the presenter's menu, open submenu id and callback, the delegate's action-bar, window,
// destroyed and panel state and its panel methods, and the navigation bar's selected listener.
// Only the members the cases call are here.
package unnamed

import android.view.Menu
import android.view.Window
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

/** The action menu presenter as its popup callback sees it. */
class ActionMenuController(@JvmField val menu: MenuBuilder?, @JvmField val callback: MenuPresenter.Callback?) {
    /** The item id of the submenu last opened, 0 when none. */
    @JvmField var openSubMenuId: Int = 0
}

/** The activity's AppCompat delegate as the panel menu callback sees it. */
abstract class DelegateImpl(@JvmField val window: Window) {
    @JvmField var hasActionBar: Boolean = false

    @JvmField var destroyed: Boolean = false

    /** The panels by feature id; null until the first panel is made. */
    @JvmField var panels: Array<PanelState?>? = null

    /** Tells the window callback that the panel of [featureId] closed with [menu]. */
    abstract fun callOnPanelClosed(featureId: Int, panel: PanelState, menu: Menu)

    abstract fun closePanel(panel: PanelState, doCallback: Boolean)
}

/** One panel of the delegate and the menu it shows. */
class PanelState(@JvmField val featureId: Int, @JvmField val menu: MenuBuilder?)

/** A navigation bar as its menu callback sees it; [selectedListener] is null until one is set. */
class NavigationBarHost(@JvmField var selectedListener: Any?)

/** A selection listener that passes the selection to [delegate]. */
class ListenerBridge(@JvmField val delegate: Any?)
