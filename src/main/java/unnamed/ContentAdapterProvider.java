/*
 * Each call to invoke creates a fresh ContentOpener wrapping the held fragment, so building it
 * only once is left to the code that calls it.
 */
package unnamed;

import com.quabenia.educationlibrary.presentation.course.CourseDetailFragment;

import kotlin.jvm.functions.Function0;

/** Builds the course detail screen's ContentOpener on first use. */
public final class ContentAdapterProvider implements Function0 {
    public final CourseDetailFragment fragment;
    public final byte code;

    public ContentAdapterProvider(CourseDetailFragment fragment, byte code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        return new ContentOpener(fragment);
    }
}
