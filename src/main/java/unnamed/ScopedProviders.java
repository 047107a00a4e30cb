package unnamed;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Scoped bindings of the singleton component: the binding at an index is built once and the same
 * object is handed out afterwards.
 */
public final class ScopedProviders {
    private ScopedProviders() {
    }

    public static Provider create(ServiceLocator locator, int index) {
        return DoubleCheck.provider(new ServiceProvider(locator, index));
    }
}
