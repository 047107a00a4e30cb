package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A course chip of the progress section: selects or unselects that course. */
public final class TagClick implements Function0 {
    public final ProgressView progressView;
    public final CourseTag tag;
    public final byte code;

    public TagClick(ProgressView progressView, CourseTag tag, byte code) {
        this.progressView = progressView;
        this.tag = tag;
        this.code = code;
    }

    @Override
    public final Object invoke() {
        progressView.toggleCourse.invoke(tag.id);
        return Unit.INSTANCE;
    }
}
