package unnamed;

/**
 * Injector of EditProfileFragment: the component built for it implements this type, and EditProfileFragment checks
 * the cast before it takes its bindings.
 */
public interface EditProfileEntryPoint {
}
