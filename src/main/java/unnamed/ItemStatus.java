package unnamed;

/**
 * How a course item's row reads and acts: its status label (null for the item's default meta), the
 * action a tap runs, and whether the item is blocked for now.
 */
public final class ItemStatus {
    public final String label;
    public final ContentAction target;
    public final boolean blocked;

    public ItemStatus(String label, ContentAction target, boolean blocked) {
        this.label = label;
        this.target = target;
        this.blocked = blocked;
    }
}
