/*
 * Hands each bottom-bar selection to NavigationUI, which navigates to the destination whose id
 * matches the menu item's id and returns whether it did; the bar marks the tab as selected only
 * when true is returned.
 */
package unnamed;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

/**
 * A tab of the bottom bar opens its destination in the nav graph.
 */
public final class ItemSelectedListener implements NavigationBarView.OnItemSelectedListener {
    public final NavController navController;
    public final byte kind;

    public ItemSelectedListener(NavController navController, byte kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        return NavigationUI.onNavDestinationSelected(item, navController);
    }
}
