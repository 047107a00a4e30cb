// Stands in for androidx.lifecycle.viewmodel.ViewModelInitializer as lifecycle 2.8 has it (keyed
// by KClass; the 2.7 class on the class path is keyed by Class and hides its members): one view
// model class and the function that builds it from the creation extras. The copy of
// InitializerViewModelFactory (ViewModelFactoryProvider's default case) reads both.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class Initializer {
    public final KClass modelClass;
    public final Function1 factory;

    public Initializer(KClass modelClass, Function1 factory) {
        this.modelClass = modelClass;
        this.factory = factory;
    }
}
