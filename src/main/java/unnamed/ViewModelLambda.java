package unnamed;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Producers of an activity's view model: kind 0 gives the factory, 1 the store and any other
 * kind the creation extras.
 */
public final class ViewModelLambda implements Function0 {
    public final ComponentActivity activity;
    public final byte kind;

    public ViewModelLambda(ComponentActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
