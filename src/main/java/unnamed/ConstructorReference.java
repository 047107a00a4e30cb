/*
 * Adds nothing to ReflectiveConstructor, and construction fails with NoSuchMethodException when
 * the super constructor throws it.
 */
package unnamed;

public final class ConstructorReference extends ReflectiveConstructor {
    public ConstructorReference(Class<?> cls) throws NoSuchMethodException {
        super(cls);
    }
}
