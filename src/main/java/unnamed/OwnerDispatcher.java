package unnamed;

public final class OwnerDispatcher implements Disposable {
    public final ListenerOwner owner;

    public OwnerDispatcher(ListenerOwner owner) {
        this.owner = owner;
    }

    /**
     * Ignores flags and notifies the four listeners in a fixed order, A to D.
     */
    @Override
    public final void dispatch(FlagSet flags) {
        ListenerOwner owner = this.owner;
        owner.listenerA.onEvent();
        owner.listenerB.onEvent();
        owner.listenerC.onEvent();
        owner.listenerD.onEvent();
    }
}
