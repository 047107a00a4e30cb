/*
 * Listens to the main activity's nav controller on each destination change. It shows the bottom
 * navigation bar when the new destination's id is in the activity's top-level ids, and removes the
 * bar from layout otherwise.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.quabenia.educationlibrary.databinding.ActivityMainBinding;
import com.quabenia.educationlibrary.presentation.main.MainActivity;

/**
 * Shows the bottom bar on the five tab destinations and hides it everywhere else.
 */
public final class NavHostListener implements NavController.OnDestinationChangedListener {
    public final ActivityMainBinding binding;
    public final MainActivity activity;

    public NavHostListener(ActivityMainBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Only the destination's own id is checked, not its parent graphs, so any screen nested
        // under a tab hides the bar.
        boolean topLevel = activity.topLevelDestinationIds.contains(destination.getId());
        binding.bottomNav.setVisibility(topLevel ? View.VISIBLE : View.GONE);
    }
}
