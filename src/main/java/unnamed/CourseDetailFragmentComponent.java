package unnamed;

/**
 * Injector of CourseDetailFragment: the component built for it implements this type, and CourseDetailFragment checks
 * the cast before it takes its bindings.
 */
public interface CourseDetailFragmentComponent {
}
