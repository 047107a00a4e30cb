package unnamed;

/**
 * Injector of LoginFragment: the component built for it implements this type, and LoginFragment checks
 * the cast before it takes its bindings.
 */
public interface LoginEntryPoint {
}
