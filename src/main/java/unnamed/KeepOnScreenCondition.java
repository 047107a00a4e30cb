package unnamed;

import androidx.core.splashscreen.SplashScreen;

import com.quabenia.educationlibrary.presentation.splash.SplashActivity;

/**
 * Keeps the splash screen up until the activity has chosen where to go.
 */
public final class KeepOnScreenCondition implements SplashScreen.KeepOnScreenCondition {
    public final SplashActivity activity;

    public KeepOnScreenCondition(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldKeepOnScreen() {
        return activity.fromSavedState;
    }
}
