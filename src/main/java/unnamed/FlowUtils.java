package unnamed;

import android.view.View;

import com.quabenia.educationlibrary.databinding.StateViewBinding;

import kotlin.jvm.functions.Function0;

/** Shows a screen's loading state in its state view. */
public final class FlowUtils {
    private FlowUtils() {
    }

    /**
     * Idle shows the progress; Error its message with the retry action; Success hides the state
     * view, unless [emptyMessage] is given, which is then shown instead.
     */
    public static void bindLoading(StateViewBinding stateView, UiState state, String emptyMessage, Function0 retry) {
        boolean loading = state instanceof UiState.Idle || state == LoadingState.INSTANCE;
        boolean failed = state instanceof UiState.Error;
        String message = failed ? ((UiState.Error) state).message : emptyMessage;
        stateView.getRoot().setVisibility(loading || message != null ? View.VISIBLE : View.GONE);
        stateView.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        stateView.message.setVisibility(!loading && message != null ? View.VISIBLE : View.GONE);
        stateView.message.setText(message);
        stateView.action.setVisibility(failed ? View.VISIBLE : View.GONE);
        stateView.action.setOnClickListener(failed ? view -> retry.invoke() : null);
    }
}
