package unnamed;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.navigation.NavigationBarView;

import java.lang.ref.WeakReference;

/**
 * Checks the tab of the destination the nav controller reached. Once the bar is gone, the
 * listener removes itself.
 */
public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final WeakReference<NavigationBarView> bottomNavReference;
    public final NavController navController;

    public NavDestinationListener(WeakReference<NavigationBarView> bottomNavReference, NavController navController) {
        this.bottomNavReference = bottomNavReference;
        this.navController = navController;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        NavigationBarView bottomNav = bottomNavReference.get();
        if (bottomNav == null) {
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = bottomNav.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // A tab is checked when the destination or one of its parent graphs is the tab's.
            for (NavDestination node = destination; node != null; node = node.getParent()) {
                if (node.getId() == item.getItemId()) {
                    item.setChecked(true);
                    break;
                }
            }
        }
    }
}
