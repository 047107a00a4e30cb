package unnamed;

public final class SessionHolder2 extends ToggleableCallback {

    public final BackEventInput session;

    public SessionHolder2(BackCallbackHelper target) {
        BackEventInput pgsDecoder = new BackEventInput(new TaggedAction(target, (byte) 26));
        // The decoder is attached to this holder before it is stored in session.
        pgsDecoder.attach(this);
        this.session = pgsDecoder;
    }

    /**
     * Toggling has no effect on this holder.
     */
    @Override
    public final void onToggled(boolean z) {
    }
}
