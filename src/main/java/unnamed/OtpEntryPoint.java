package unnamed;

/**
 * Injector of OtpFragment: the component built for it implements this type, and OtpFragment checks
 * the cast before it takes its bindings.
 */
public interface OtpEntryPoint {
}
