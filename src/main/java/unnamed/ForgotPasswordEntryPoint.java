package unnamed;

/**
 * Injector of ForgotPasswordFragment: the component built for it implements this type, and ForgotPasswordFragment checks
 * the cast before it takes its bindings.
 */
public interface ForgotPasswordEntryPoint {
}
