package unnamed;

/**
 * Injector of TransactionsFragment: the component built for it implements this type, and TransactionsFragment checks
 * the cast before it takes its bindings.
 */
public interface TransactionsEntryPoint {
}
