package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Both kind branches run the same check: true when the item's entry key is absent from the owner's
 * entriesByKey.
 */
public final class NotContainedPredicate implements Function1 {
    public final byte kind;
    public final ItemRegistry owner;

    public NotContainedPredicate(ItemRegistry itemRegistry, byte b) {
        this.kind = b;
        this.owner = itemRegistry;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        byte b = this.kind;
        ItemRegistry parent = this.owner;
        switch (b) {
            case 0:
                SequenceItem enumViewHierarchy = (SequenceItem) obj;
                // A null item throws NullPointerException here, before the lookup.
                enumViewHierarchy.getClass();
                z = parent.entriesByKey.containsKey(enumViewHierarchy.entry.key);
                break;
            default:
                SequenceItem firstItemOrNegativeOne = (SequenceItem) obj;
                firstItemOrNegativeOne.getClass();
                z = parent.entriesByKey.containsKey(firstItemOrNegativeOne.entry.key);
                break;
        }
        return Boolean.valueOf(!z);
    }
}
