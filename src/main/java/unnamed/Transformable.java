package unnamed;

/**
 * Contract for an operation that can be composed, mapped, bound or applied.
 */
public interface Transformable {
    Transformable compose(Transformable transformable);

    ContextElement bind(Handler2 handler2);

    Transformable map(Handler2 handler2);

    Object apply(Object obj, PairFunction operation);
}
