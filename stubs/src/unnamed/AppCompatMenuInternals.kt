// Stands in for the package-private and private parts of androidx.appcompat (1.6.1) and
// androidx.core's MenuHostHelper that TaggedDelegate's menu cases (copies of Toolbar's menu-builder
// callback and of the cascading popup's hover listener) call: Toolbar's mMenuView and
// mMenuHostHelper, ActionMenuView's presenter, the helper's provider list, and CascadingMenuPopup's
// hover handler and list of showing menus. Only the members the cases call are here.
package unnamed

import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import java.util.concurrent.CopyOnWriteArrayList

/** The toolbar's menu state as the menu-mode case reads it. */
class MenuToolbar(@JvmField val mMenuView: OverflowMenuView, @JvmField val mMenuHostHelper: MenuProviderHost)

/** The toolbar's menu view; [mPresenter] is null until the menu is first shown. */
class OverflowMenuView(@JvmField var mPresenter: OverflowPresenter?)

interface OverflowPresenter {
    fun isOverflowMenuShowing(): Boolean
}

/** The menu providers added to the toolbar. */
class MenuProviderHost(@JvmField val mMenuProviders: CopyOnWriteArrayList<MenuProviderEntry>)

/** One added provider, prepared again through its [host]. */
class MenuProviderEntry(@JvmField val host: PreparableMenu)

interface PreparableMenu {
    fun prepareMenu()
}

/** A popup that shows a menu and its open submenus side by side. */
class CascadingPopup(@JvmField val hoverHandler: Handler, @JvmField val showingMenus: List<ShowingMenuInfo>)

/** One menu the popup is showing. */
class ShowingMenuInfo(@JvmField val menu: MenuBuilder)

/**
 * Opens the hovered item's submenu once the hover has lasted: the menu shown after the hovered one
 * ([nextInfo], null when the hovered menu is the last) is closed first, then [item] is performed
 * without closing [menu].
 */
class HoverSubmenuRunnable(
    @JvmField val listener: TaggedDelegate,
    @JvmField val nextInfo: ShowingMenuInfo?,
    @JvmField val item: MenuItem,
    @JvmField val menu: MenuBuilder,
) : Runnable {
    override fun run() {
        nextInfo?.menu?.close(false)
        if (item.isEnabled && item.hasSubMenu()) {
            menu.performItemAction(item, Menu.FLAG_PERFORM_NO_CLOSE)
        }
    }
}
