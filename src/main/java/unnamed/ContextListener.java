/*
 * Runs when the activity's context becomes available and switches on kind to cast the owner to one
 * of six activities. Each branch sets the activity's injected flag before any other work, so a
 * second callback on the same instance does nothing. Only MainActivity gets fields assigned. They
 * come from providers of the singleton component, reached through the activity component's
 * appModule. The other branches only fetch the component. Kinds 1 to 4 and 6 are matched by value,
 * and any other value falls through to SurveyActivity. A kind that does not match the owner's
 * class throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.quabenia.educationlibrary.presentation.auth.AuthActivity;
import com.quabenia.educationlibrary.presentation.main.MainActivity;
import com.quabenia.educationlibrary.presentation.payment.PaymentActivity;
import com.quabenia.educationlibrary.presentation.player.VideoPlayerActivity;
import com.quabenia.educationlibrary.presentation.splash.SplashActivity;
import com.quabenia.educationlibrary.presentation.survey.SurveyActivity;

/**
 * Injects an activity once its context is available, before its onCreate body runs. The kind
 * tells which activity the owner is.
 */
public final class ContextListener implements OnContextAvailableListener {
    public final Object owner;
    public final byte kind;

    public ContextListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (kind) {
            case 1: {
                AuthActivity activity = (AuthActivity) owner;
                // Injection happens at most once per activity instance.
                if (!activity.injected) {
                    activity.injected = true;
                    ((ViewModelGraph) activity.generatedComponent()).getClass();
                }
                return;
            }
            case 2: {
                MainActivity activity = (MainActivity) owner;
                if (!activity.injected) {
                    activity.injected = true;
                    // Every field below comes from this one singleton component, so all activities
                    // that read these providers share its bindings.
                    ServiceLocator singleton = ((ViewModelGraph) activity.generatedComponent()).appModule;
                    // Each cast fixes the type a provider must return; a provider yielding another
                    // type fails here with ClassCastException.
                    activity.focusSession = (DataRepository) singleton.provider1.get();
                    activity.authRepository = (ApiService) singleton.provider2.get();
                    activity.configRepository = (ErrorReporter) singleton.provider42.get();
                    activity.flags = (FeatureFlagRepository) singleton.provider45.get();
                    // Built here around the survey repository instead of taken from a provider, so
                    // each MainActivity instance gets its own wrapper.
                    activity.surveyGate = new VorbisComments((SurveyRepository) singleton.provider47.get());
                }
                return;
            }
            case 3: {
                PaymentActivity activity = (PaymentActivity) owner;
                if (!activity.injected) {
                    activity.injected = true;
                    ((ViewModelGraph) activity.generatedComponent()).getClass();
                }
                return;
            }
            case 4: {
                SplashActivity activity = (SplashActivity) owner;
                if (!activity.injected) {
                    activity.injected = true;
                    ((ViewModelGraph) activity.generatedComponent()).getClass();
                }
                return;
            }
            case 6: {
                VideoPlayerActivity activity = (VideoPlayerActivity) owner;
                if (!activity.injected) {
                    activity.injected = true;
                    ((ViewModelGraph) activity.generatedComponent()).getClass();
                }
                return;
            }
            default: {
                SurveyActivity activity = (SurveyActivity) owner;
                if (!activity.injected) {
                    activity.injected = true;
                    ((ViewModelGraph) activity.generatedComponent()).getClass();
                }
                return;
            }
        }
    }
}
