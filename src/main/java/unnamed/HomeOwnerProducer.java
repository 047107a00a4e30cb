package unnamed;

import com.quabenia.educationlibrary.presentation.home.HomeFragment;

import kotlin.jvm.functions.Function0;

/**
 * Owner producer of the home screen's view models (code 0 the feed's, 1 the greeting's): both are
 * the fragment itself.
 */
public final class HomeOwnerProducer implements Function0 {
    public final HomeFragment fragment;
    public final byte code;

    public HomeOwnerProducer(HomeFragment fragment, byte code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
