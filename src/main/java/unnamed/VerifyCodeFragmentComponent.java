package unnamed;

/**
 * Injector of VerifyCodeFragment: the component built for it implements this type, and VerifyCodeFragment checks
 * the cast before it takes its bindings.
 */
public interface VerifyCodeFragmentComponent {
}
