package unnamed;

/**
 * Injector of NotificationsFragment: the component built for it implements this type, and NotificationsFragment checks
 * the cast before it takes its bindings.
 */
public interface NotificationsEntryPoint {
}
