/*
 * Retry action of the transactions screen: gets the fragment's view model through its lazy
 * delegate and reloads the payment history.
 */
package unnamed;

import com.quabenia.educationlibrary.presentation.profile.transactions.TransactionsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The transactions screen's retry: loads the history again. */
public final class TransactionsRetry implements Function0<Unit> {
    public final TransactionsFragment fragment;
    public final byte kind;

    public TransactionsRetry(TransactionsFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    /**
     * Every call starts a new load, so repeated taps each launch a fetch.
     */
    @Override
    public final Unit invoke() {
        ((TransactionsViewModel) fragment.viewModelDelegate.getValue()).load();
        return Unit.INSTANCE;
    }
}
