package unnamed;

import com.quabenia.educationlibrary.presentation.course.CourseDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Retry action of the course detail state view: loads the course again. */
public final class CourseRetryAction implements Function0 {
    public final CourseDetailFragment fragment;
    public final byte code;

    public CourseRetryAction(CourseDetailFragment fragment, byte code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        fragment.getViewModel().refresh();
        return Unit.INSTANCE;
    }
}
