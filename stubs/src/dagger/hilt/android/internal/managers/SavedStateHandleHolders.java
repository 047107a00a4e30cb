// Stands in for the package-private constructor of Hilt's SavedStateHandleHolder, which the
// copy of ActivityRetainedComponentManager's view-model factory (ViewModelFactoryProvider case 0)
// calls from outside the package.
package dagger.hilt.android.internal.managers;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class SavedStateHandleHolders {
    private SavedStateHandleHolders() {}

    public static SavedStateHandleHolder create(CreationExtras extras) {
        return new SavedStateHandleHolder(extras);
    }
}
