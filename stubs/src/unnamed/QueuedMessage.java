// Stands in for the merged ListenerSet.Event lambdas of Media3's DefaultAnalyticsCollector that
// MessageDispatchTask posts for audio events; the kind tells which event it is. The values the
// lambdas captured are not kept by MessageDispatchTask, so only the kind is.
package unnamed;

public final class QueuedMessage {
    public final byte kind;

    public QueuedMessage(byte kind) {
        this.kind = kind;
    }
}
