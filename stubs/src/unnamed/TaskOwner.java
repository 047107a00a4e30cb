// Stands in for Media3's AudioRendererEventListener.EventDispatcher as the runnables it posts
// (MessageDispatchTask) read it: the listener the audio events go to, which is the player's
// component listener (HostComponent). The listener field is private in Media3.
package unnamed;

public final class TaskOwner {
    public final HostComponent host;

    public TaskOwner(HostComponent host) {
        this.host = host;
    }
}
