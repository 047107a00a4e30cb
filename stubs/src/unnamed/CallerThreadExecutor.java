// Stands in for a library executor singleton, not identified (CallerThreadExecutor.INSTANCE), that
// FocusTickerAndGifCodec.runAndReport closes after its task has run, as Kotlin's use does: an ExecutorService that
// runs tasks on the calling thread and, once shut down, takes no more.
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

public class CallerThreadExecutor extends AbstractExecutorService {
    public static final CallerThreadExecutor INSTANCE = new CallerThreadExecutor();

    private volatile boolean shutdown;

    @Override
    public void execute(Runnable command) {
        if (shutdown) {
            throw new RejectedExecutionException("Executor is shut down");
        }
        command.run();
    }

    @Override
    public void shutdown() {
        shutdown = true;
    }

    @Override
    public List<Runnable> shutdownNow() {
        shutdown = true;
        return Collections.emptyList();
    }

    @Override
    public boolean isShutdown() {
        return shutdown;
    }

    /** Tasks run on the caller, so none is pending once it is shut down. */
    @Override
    public boolean isTerminated() {
        return shutdown;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        return shutdown;
    }
}
