// Stands in for the library base class that ConstructorReference (a copy of a Kotlin stdlib piece)
// extends; its source is not in the first commit. Only its constructor is called: it looks up the
// class's no-argument constructor, so a class without one fails with NoSuchMethodException.
package unnamed;

public class ReflectiveConstructor {
    public ReflectiveConstructor(Class<?> cls) throws NoSuchMethodException {
        cls.getDeclaredConstructor();
    }
}
