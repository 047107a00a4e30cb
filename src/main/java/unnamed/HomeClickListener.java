/*
 * One listener type serves both header views: the code passed at construction picks the branch in
 * onClick, so each view needs its own instance.
 */
package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.home.HomeFragment;

/**
 * Clicks of the home header: code 0 (rank chip) switches to the league tab, code 1 (bell) opens
 * the notifications.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final byte code;

    public HomeClickListener(HomeFragment fragment, byte code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        if (code == 0) {
            // The bottom bar is in the activity's layout, so it is looked up there; a layout
            // without it makes this click do nothing.
            BottomNavigationView bottomNav = fragment.requireActivity().findViewById(R.id.bottom_nav);
            if (bottomNav != null) {
                bottomNav.setSelectedItemId(R.id.leagueFragment);
            }
            return;
        }
        // Any code other than 0 lands here, not only 1.
        NavHostFragment.findNavController(fragment).navigate(R.id.notificationsFragment);
    }
}
