package unnamed;

import android.widget.LinearLayout;

import com.google.android.material.navigation.NavigationBarView;

/**
 * Views of activity_main that MainActivity keeps: the root and the bottom navigation bar.
 */
public final class ActivityBinding {
    public final LinearLayout rootView;
    public final NavigationBarView bottomNav;
    public final byte kind;

    public ActivityBinding(LinearLayout rootView, NavigationBarView bottomNav, byte kind) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.kind = kind;
    }
}
