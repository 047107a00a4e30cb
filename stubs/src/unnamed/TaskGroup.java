// Stands in for Media3's package-private ExoPlayerImpl as its component listener reads it: the
// analytics collector the audio events are sent through.
package unnamed;

public final class TaskGroup {
    public final MessageQueue queue;

    public TaskGroup(MessageQueue queue) {
        this.queue = queue;
    }
}
