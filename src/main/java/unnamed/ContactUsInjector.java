package unnamed;

/**
 * Injector of ContactUsFragment: the component built for it implements this type, and ContactUsFragment checks
 * the cast before it takes its bindings.
 */
public interface ContactUsInjector {
}
