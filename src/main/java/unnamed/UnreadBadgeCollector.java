/*
 * Mirrors each unread notification count it is given on the home header's bell badge. The count
 * becomes the badge text, and the badge is shown only when the count is above zero.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.quabenia.educationlibrary.databinding.FragmentHomeBinding;
import com.quabenia.educationlibrary.presentation.home.HomeFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Collector of the unread notification count: the bell's badge shows it, and is hidden at 0.
 */
public final class UnreadBadgeCollector implements Function2 {
    public final HomeFragment fragment;
    public final Continuation completion;

    public UnreadBadgeCollector(HomeFragment fragment, Continuation completion) {
        this.fragment = fragment;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value arrives untyped, so any Number is accepted and narrowed to int; for example 3L
        // shows as "3".
        int unread = ((Number) value).intValue();
        TextView badge = ((FragmentHomeBinding) fragment.getBinding()).header.bellBadge;
        badge.setText(String.valueOf(unread));
        // GONE rather than INVISIBLE, so a badge for 0 or fewer takes no space; the text is still
        // set, so 0 hides a badge reading "0", and 4 shows "4".
        badge.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
