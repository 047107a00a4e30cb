package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quabenia.educationlibrary.databinding.FragmentHomeBinding;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Puts the home feed into fragment_home: the course groups to explore with the state view, and
 * the student's own courses. A tap on a course hands its id to [onCourseClick].
 */
public final class FeedViewBinder {
    public final FragmentHomeBinding binding;
    public final Function1 onCourseClick;
    public final byte code;

    public FeedViewBinder(FragmentHomeBinding binding, Function1 onCourseClick, byte code) {
        this.binding = binding;
        this.onCourseClick = onCourseClick;
        this.code = code;
    }

    /**
     * Idle shows the progress, Error the message with a retry action, Success the groups; each
     * group is its title followed by its courses.
     */
    public final void bindFeed(UiState state, Function0 retry) {
        FlowUtils.bindLoading(binding.stateView, state, null, retry);
        binding.content.setVisibility(state instanceof UiState.Success ? View.VISIBLE : View.GONE);
        if (!(state instanceof UiState.Success)) {
            return;
        }
        LinearLayout groups = binding.exploreGroups;
        groups.removeAllViews();
        for (Object item : (List) ((UiState.Success) state).value) {
            CourseGroupItem group = (CourseGroupItem) item;
            TextView title = new TextView(groups.getContext());
            title.setText(group.title);
            groups.addView(title);
            for (CourseDetail course : group.courses) {
                UiUtils.addCourseCard(groups, course, onCourseClick);
            }
        }
    }

    /** The student's courses; the section title is hidden when there are none. */
    public final void bindMyCourses(List courses) {
        LinearLayout list = binding.myCourses;
        list.removeAllViews();
        for (Object course : courses) {
            UiUtils.addCourseCard(list, (CourseDetail) course, onCourseClick);
        }
        binding.myCoursesTitle.setVisibility(courses.isEmpty() ? View.GONE : View.VISIBLE);
        list.setVisibility(courses.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
