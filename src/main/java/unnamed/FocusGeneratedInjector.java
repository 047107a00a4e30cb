package unnamed;

/**
 * Injector of FocusFragment: the component built for it implements this type, and FocusFragment checks
 * the cast before it takes its bindings.
 */
public interface FocusGeneratedInjector {
}
