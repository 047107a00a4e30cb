// Stands in for the package-private parts of androidx.loader.content.ModernAsyncTask (loader 1.0.0)
// that its worker callable (the copy in CallableTask case 1) uses: mTaskInvoked (started),
// mCancelled (failed), doInBackground (processor.process) and postResult (finish).
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Worker {
    /** The work done in the background. */
    public interface Processor {
        Object process();
    }

    /** Set once the background work has begun. */
    public final AtomicBoolean started = new AtomicBoolean();

    /** Set when the task was cancelled or its work threw. */
    public final AtomicBoolean failed = new AtomicBoolean();

    public final Processor processor;

    protected Worker(Processor processor) {
        this.processor = processor;
    }

    /** Hands the result to the main thread. */
    public abstract void finish(Object result);
}
