package unnamed;

/**
 * Injector of PhoneFragment: the component built for it implements this type, and PhoneFragment checks
 * the cast before it takes its bindings.
 */
public interface PhoneEntryPoint {
}
