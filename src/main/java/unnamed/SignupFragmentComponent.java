package unnamed;

/**
 * Injector of SignupFragment: the component built for it implements this type, and SignupFragment checks
 * the cast before it takes its bindings.
 */
public interface SignupFragmentComponent {
}
