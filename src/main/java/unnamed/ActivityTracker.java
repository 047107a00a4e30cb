package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.ref.WeakReference;

/**
 * Knows the activity in the foreground, and gives every activity, before it is created, the text
 * size and theme chosen in the profile's comfort section; the application registers it once.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final ActivityTracker INSTANCE = new ActivityTracker();

    /** The resumed activity, or an empty reference when none is. */
    public volatile WeakReference<Activity> current = new WeakReference<>(null);

    private ActivityTracker() {
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        ComfortPreferences preferences = new ComfortPreferences(activity);
        // Text in sp follows the chosen size; the configuration itself is left as it is.
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        metrics.scaledDensity = metrics.density * activity.getResources().getConfiguration().fontScale
                * ComfortControls.fontScale(preferences.getTextSize());
        // A fresh start takes the stored theme; an activity recreated with its state already has it.
        if (savedInstanceState == null) {
            AppCompatDelegate.setDefaultNightMode(ComfortControls.nightMode(preferences.getTheme()));
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
