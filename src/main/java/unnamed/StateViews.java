package unnamed;

import android.view.View;

import com.quabenia.educationlibrary.databinding.StateViewBinding;

import kotlin.jvm.functions.Function0;

/**
 * The loading / message / retry block of a screen (state_view): a spinner while the state is Idle
 * or loading (a UiState or a course detail state), the error's message and the action button on
 * Error, and nothing once the content is loaded.
 */
public final class StateViews {
    private StateViews() {
    }

    /**
     * Binds [state] to the block. A non-null [errorText] is shown in place of the error's message;
     * the action button runs [action].
     */
    public static void bind(StateViewBinding views, Object state, CharSequence errorText, Function0 action) {
        boolean loading = state instanceof UiState.Idle || state == LoadingState.INSTANCE || state == CourseProgressUiState.Loading.INSTANCE;
        boolean failed = state instanceof UiState.Error;
        views.getRoot().setVisibility(loading || failed ? View.VISIBLE : View.GONE);
        views.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        views.message.setVisibility(failed ? View.VISIBLE : View.GONE);
        views.action.setVisibility(failed && action != null ? View.VISIBLE : View.GONE);
        if (failed) {
            views.message.setText(errorText != null ? errorText : ((UiState.Error) state).message);
        }
        views.action.setOnClickListener(action == null ? null : view -> action.invoke());
    }
}
