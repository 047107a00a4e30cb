/*
 * Posts one audio analytics event to the message queue of its owner's host when run, choosing the
 * event id and the queued object by the type byte. The constructors set the type: 8 for the Format
 * form, 2 for the single long, 1 for the int-and-two-longs form, 4 for the String form, and any
 * byte for the generic form. The queue is read through component.host.taskGroup.queue at run time,
 * so that chain must be set by then.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class MessageDispatchTask implements Runnable {
    // Selects which message run() posts to the host's queue.
    public final byte type;
    /**
     * Its host's queue receives every message; it is dereferenced only inside run().
     */
    public final TaskOwner component;

    /**
     * Always type 8, which posts EVENT_AUDIO_INPUT_FORMAT_CHANGED.
     */
    public MessageDispatchTask(TaskOwner component, Format source, DecoderReuseEvaluation target) {
        type = 8;
        this.component = component;
    }

    @Override
    public final void run() {
        byte type = this.type;
        TaskOwner component = this.component;
        // Types 3 and 5 post a QueuedMessage, type 4 posts a QueuedAction, and the rest post a
        // Message, each built with the byte shown.
        switch (type) {
            case 0:
                {
                    HostComponent host = component.host;
                    MessageQueue queue = host.taskGroup.queue;
                    // Each case asks the queue for its next token just before posting and passes
                    // it along with the event id.
                    queue.post(queue.nextToken(), AnalyticsListener.EVENT_AUDIO_CODEC_ERROR, new Message((byte) 2));
                    return;
                }
            case 1:
                {
                    HostComponent host = component.host;
                    MessageQueue queue = host.taskGroup.queue;
                    queue.post(queue.nextToken(), AnalyticsListener.EVENT_AUDIO_UNDERRUN, new Message((byte) 28));
                    return;
                }
            case 2:
                {
                    HostComponent host = component.host;
                    MessageQueue queue = host.taskGroup.queue;
                    queue.post(queue.nextToken(), AnalyticsListener.EVENT_AUDIO_POSITION_ADVANCING, new Message((byte) 29));
                    return;
                }
            case 3:
                {
                    HostComponent host = component.host;
                    MessageQueue queue = host.taskGroup.queue;
                    queue.post(queue.nextToken(), AnalyticsListener.EVENT_AUDIO_TRACK_RELEASED, new QueuedMessage((byte) 0));
                    return;
                }
            case 4:
                {
                    HostComponent host = component.host;
                    MessageQueue queue = host.taskGroup.queue;
                    queue.post(queue.nextToken(), AnalyticsListener.EVENT_AUDIO_DECODER_INITIALIZED, new QueuedAction((byte) 21));
                    return;
                }
            case 5:
                {
                    HostComponent host = component.host;
                    MessageQueue queue = host.taskGroup.queue;
                    queue.post(queue.nextToken(), AnalyticsListener.EVENT_AUDIO_DECODER_RELEASED, new QueuedMessage((byte) 1));
                    return;
                }
            case 6:
                {
                    HostComponent host = component.host;
                    MessageQueue queue = host.taskGroup.queue;
                    queue.post(queue.nextToken(), AnalyticsListener.EVENT_AUDIO_ENABLED, new Message((byte) 7));
                    return;
                }
            case 7:
                {
                    HostComponent host = component.host;
                    MessageQueue queue = host.taskGroup.queue;
                    queue.post(queue.nextToken(), AnalyticsListener.EVENT_AUDIO_SINK_ERROR, new Message((byte) 22));
                    return;
                }
            case 8:
                {
                    HostComponent host = component.host;
                    MessageQueue queue = host.taskGroup.queue;
                    queue.post(queue.nextToken(), AnalyticsListener.EVENT_AUDIO_INPUT_FORMAT_CHANGED, new Message((byte) 18));
                    return;
                }
            // Any type outside 0 to 8, including negative bytes, lands here; only the generic
            // constructor can produce such a value, e.g. type 9 posts
            // EVENT_AUDIO_TRACK_INITIALIZED.
            default:
                {
                    HostComponent host = component.host;
                    MessageQueue queue = host.taskGroup.queue;
                    queue.post(queue.nextToken(), AnalyticsListener.EVENT_AUDIO_TRACK_INITIALIZED, new Message((byte) 26));
                    return;
                }
        }
    }

    /**
     * Type 2, which posts EVENT_AUDIO_POSITION_ADVANCING.
     */
    public MessageDispatchTask(TaskOwner component, long value) {
        type = 2;
        this.component = component;
    }

    /**
     * Type 1, which posts EVENT_AUDIO_UNDERRUN.
     */
    public MessageDispatchTask(TaskOwner component, int count, long first, long second) {
        this.type = 1;
        this.component = component;
    }

    /**
     * The byte is used unchanged: 0 posts EVENT_AUDIO_CODEC_ERROR, 3 posts
     * EVENT_AUDIO_TRACK_RELEASED, and 9 falls to the default branch.
     */
    public MessageDispatchTask(TaskOwner component, Object extra, byte type) {
        this.type = type;
        this.component = component;
    }

    /**
     * Type 4, which posts EVENT_AUDIO_DECODER_INITIALIZED.
     */
    public MessageDispatchTask(TaskOwner component, String label, long first, long second) {
        type = 4;
        this.component = component;
    }
}
