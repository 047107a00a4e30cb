package unnamed;

import android.content.Context;

import com.quabenia.educationlibrary.databinding.ProfileProgressSectionBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The progress section of the profile (ResultHandler case 9 draws a ProgressSummary into it).
 * Its filter chips go to the course selection, as the course card does (CourseViewModel's
 * toggleCourse with a course id, and selectAll).
 */
public final class ProgressView {
    public final ProfileProgressSectionBinding binding;
    public final Function1 toggleCourse;
    public final Function0 selectAll;

    public ProgressView(ProfileProgressSectionBinding binding, Function1 toggleCourse, Function0 selectAll, byte kind) {
        this.binding = binding;
        this.toggleCourse = toggleCourse;
        this.selectAll = selectAll;
    }

    public Context context() {
        return binding.getRoot().getContext();
    }
}
