package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;
import com.quabenia.educationlibrary.R;

/**
 * Loads the payment animations into Lottie's cache at start-up, so the payment screen shows
 * them without a parse delay.
 */
public final class AnimationCache {
    public final Context context;

    public AnimationCache(Context context) {
        this.context = context;
    }

    public final void start() {
        int[] animations = {R.raw.initiating_payment, R.raw.doing_payment, R.raw.payment_successful_animation, R.raw.payment_failed};
        for (int animation : animations) {
            // Loaded in the background; a composition that fails to load is left out of the cache.
            LottieCompositionFactory.fromRawRes(context, animation);
        }
    }
}
