package unnamed;

public final class ClearingSessionListener extends ListenerBase
{
    public final PlayerHost host;

    public ClearingSessionListener(PlayerHost host, int i) {
        super(host, i, null);
        this.host = host;
    }

    /**
     * Every call pushes CLEARED into the error sink as a side effect, then returns true.
     */
    @Override
    public final boolean isSticky() {
        this.host.errorSink.accept(PlaybackError.CLEARED);
        return true;
    }

    @Override
    public final void onResult(PlaybackError error) {
        this.host.errorSink.accept(error);
        System.currentTimeMillis();
    }
}
