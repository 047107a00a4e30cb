package unnamed;

/**
 * Injector of HomeFragment: the component built for it implements this type, and HomeFragment checks
 * the cast before it takes its bindings.
 */
public interface HomeGeneratedInjector {
}
