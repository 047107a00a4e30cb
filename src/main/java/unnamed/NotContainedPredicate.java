package unnamed;

import androidx.navigation.NavDestination;

import kotlin.jvm.functions.Function1;

/**
 * Both kind branches run the same check: true when the destination's id is absent from the owner's
 * backStackIds.
 */
public final class NotContainedPredicate implements Function1 {
    public final byte kind;
    public final NavControllerState owner;

    public NotContainedPredicate(NavControllerState itemRegistry, byte b) {
        this.kind = b;
        this.owner = itemRegistry;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        byte b = this.kind;
        NavControllerState parent = this.owner;
        switch (b) {
            case 0:
                NavDestination enumViewHierarchy = (NavDestination) obj;
                // A null item throws NullPointerException here, before the lookup.
                enumViewHierarchy.getClass();
                z = parent.backStackIds.containsKey(enumViewHierarchy.getId());
                break;
            default:
                NavDestination firstItemOrNegativeOne = (NavDestination) obj;
                firstItemOrNegativeOne.getClass();
                z = parent.backStackIds.containsKey(firstItemOrNegativeOne.getId());
                break;
        }
        return Boolean.valueOf(!z);
    }
}
