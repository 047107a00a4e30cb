package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The student's payment history (the transactions screen), loaded from the server when the screen
 * opens and again on retry.
 */
public final class TransactionsViewModel extends ViewModel {
    public final AccountRepository repository;

    /** Loading, then the transactions (UiState.Success) or the error message (UiState.Error). */
    public final MutableStateFlow<UiState> transactions = StateFlowKt.MutableStateFlow(LoadingState.INSTANCE);

    /** The sum of the paid transactions, in paise. */
    public final MutableStateFlow<Long> totalPaid = StateFlowKt.MutableStateFlow(0L);

    public TransactionsViewModel(AccountRepository repository) {
        this.repository = repository;
        load();
    }

    public final void load() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumableTask((byte) 10, null, this));
    }
}
