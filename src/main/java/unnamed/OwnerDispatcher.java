package unnamed;

public final class OwnerDispatcher implements Disposable {
    public final ListenerOwner owner;

    public OwnerDispatcher(ListenerOwner owner) {
        this.owner = owner;
    }

    /**
     * Ignores x and notifies the four listeners in a fixed order, A to D.
     */
    @Override
    public final void dispatch(FlagSet x) {
        ListenerOwner o = this.owner;
        o.listenerA.a();
        o.listenerB.a();
        o.listenerC.a();
        o.listenerD.a();
    }
}
