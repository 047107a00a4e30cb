package unnamed;

/**
 * Injector of FocusService: the component built for it implements this type, and FocusService checks
 * the cast before it takes its bindings.
 */
public interface ServiceGeneratedInjector {
}
