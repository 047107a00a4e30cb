package unnamed;

/**
 * Injector of PlanFragment: the component built for it implements this type, and PlanFragment checks
 * the cast before it takes its bindings.
 */
public interface PlanFragmentInjector {
}
