package unnamed;

public final class SessionHolder2 extends ToggleableCallback {

    public final PgsDecoder session;

    public SessionHolder2(CallbackTarget target) {
        PgsDecoder pgsDecoder = new PgsDecoder(new TaggedAction(target, (byte) 26));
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
