// Stands in for a Media3 owner, not identified, whose four listeners OwnerDispatcher notifies, A
// to D; each listener's single method is onEvent().
package unnamed;

public final class ListenerOwner {
    /** One of the owner's listeners. */
    public interface Listener {
        void onEvent();
    }

    public final Listener listenerA;
    public final Listener listenerB;
    public final Listener listenerC;
    public final Listener listenerD;

    public ListenerOwner(Listener listenerA, Listener listenerB, Listener listenerC, Listener listenerD) {
        this.listenerA = listenerA;
        this.listenerB = listenerB;
        this.listenerC = listenerC;
        this.listenerD = listenerD;
    }
}
