package unnamed;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import com.quabenia.educationlibrary.R;
import com.quabenia.educationlibrary.presentation.mycourses.MyCoursesFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A tap on a course card of My courses: opens that course (the value is its id). */
public final class CourseCardClick implements Function1 {
    public final MyCoursesFragment fragment;
    public final byte code;

    public CourseCardClick(MyCoursesFragment fragment, byte code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final Object invoke(Object courseId) {
        NavHostFragment.findNavController(fragment).navigate(R.id.courseDetailFragment,
                BundleKt.bundleOf(new Pair("courseId", (String) courseId)), null);
        return Unit.INSTANCE;
    }
}
