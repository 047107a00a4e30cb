package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

import com.quabenia.educationlibrary.presentation.auth.v2.SignupFragment;
import com.quabenia.educationlibrary.presentation.auth.v2.VerifyCodeFragment;

import kotlin.jvm.functions.Function0;

/**
 * The owner of a screen's view model store, picked by the type code: the fragment itself, or
 * (the code after it) whatever the wrapped provider gives, cast to ViewModelStoreOwner.
 */
public final class OwnerProvider implements Function0 {

    public final byte type;
    public final Object source;

    public OwnerProvider(Object source, byte type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 5: return (SignupFragment) source;
            case 9: return (VerifyCodeFragment) source;
            // 6, 10 and any other code ask the wrapped provider on every call; nothing is cached.
            default: return (ViewModelStoreOwner) ((OwnerProvider) source).invoke();
        }
    }
}
