/*
 * Kotlin one-argument function over NavDestination values that looks up each id in the owner's
 * shared backStackIds map and returns a boxed Boolean.
 */
package unnamed;

import androidx.navigation.NavDestination;

import kotlin.jvm.functions.Function1;

/**
 * Both kind branches run the same check: true when the destination's id is absent from the owner's
 * backStackIds.
 */
public final class NotContainedPredicate implements Function1 {
    /**
     * Any value other than 0 takes the default branch.
     */
    public final byte kind;
    public final NavControllerState owner;

    public NotContainedPredicate(NavControllerState owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object item) {
        boolean contained;
        NavControllerState parent = this.owner;
        switch (this.kind) {
            case 0:
                NavDestination destination = (NavDestination) item;
                // A null item throws NullPointerException here; an item of another type has
                // already failed the cast above.
                destination.getClass();
                contained = parent.backStackIds.containsKey(destination.getId());
                break;
            default:
                NavDestination target = (NavDestination) item;
                target.getClass();
                contained = parent.backStackIds.containsKey(target.getId());
                break;
        }
        return Boolean.valueOf(!contained);
    }
}
