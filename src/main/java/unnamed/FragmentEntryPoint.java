package unnamed;

/**
 * Injector of AssessmentFragment: the component built for it implements this type, and AssessmentFragment checks
 * the cast before it takes its bindings.
 */
public interface FragmentEntryPoint {
}
