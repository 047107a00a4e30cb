package unnamed;

/**
 * Injector of MyCoursesFragment: the component built for it implements this type, and MyCoursesFragment checks
 * the cast before it takes its bindings.
 */
public interface MyCoursesEntryPoint {
}
