package unnamed;

/**
 * Injector of BlockedFragment: the component built for it implements this type, and BlockedFragment checks
 * the cast before it takes its bindings.
 */
public interface BlockedEntryPoint {
}
