package unnamed;

import android.content.Context;

import com.quabenia.educationlibrary.databinding.ProfileProgressSectionBinding;

import kotlin.jvm.functions.Function1;

/**
 * The progress section of the profile (ResultHandler case 9 draws a ProgressSummary into it).
 * A tap on a course filter chip goes to onFilter: null for all courses, else the chip's CourseTag.
 */
public final class ProgressView {
    public final ProfileProgressSectionBinding binding;
    public final Function1 onFilter;

    public ProgressView(ProfileProgressSectionBinding binding, Function1 onFilter) {
        this.binding = binding;
        this.onFilter = onFilter;
    }

    public Context context() {
        return binding.getRoot().getContext();
    }
}
