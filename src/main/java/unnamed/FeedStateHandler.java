/*
 * Passes each value a HomeFragment flow emits on to FeedViewBinder: the feed state together with a
 * retry callback built fresh for each emission, or the list of the student's courses. invoke does
 * all its work without suspending and then returns Unit.
 */
package unnamed;

import com.quabenia.educationlibrary.presentation.home.HomeFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Collector of the home feed's states: kind 0 gets HomeViewModel.feedState (retry bumps the
 * view model's counter through TaskDispatcher case 10), kind 1 HomeViewModel.myCourses.
 */
public final class FeedStateHandler implements Function2 {
    public final HomeFragment fragment;
    public final FeedViewBinder display;
    public final Continuation completion;
    public final byte kind;

    public FeedStateHandler(HomeFragment fragment, FeedViewBinder display, Continuation completion, byte kind) {
        this.fragment = fragment;
        this.display = display;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Kind 0 casts the value to UiState, and any other kind casts it to List, so a value of
        // the wrong type throws ClassCastException.
        if (kind == 0) {
            display.bindFeed((UiState) value, new TaskDispatcher(fragment, (byte) 10));
        } else {
            display.bindMyCourses((List) value);
        }
        return Unit.INSTANCE;
    }
}
