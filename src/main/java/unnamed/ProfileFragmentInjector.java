package unnamed;

/**
 * Injector of ProfileFragment: the component built for it implements this type, and ProfileFragment checks
 * the cast before it takes its bindings.
 */
public interface ProfileFragmentInjector {
}
