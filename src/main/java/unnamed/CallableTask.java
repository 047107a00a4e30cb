/*
 * Callable that dispatches on kind. Kind 0 flushes a Repository and syncs it when it reports a
 * need. Any other value runs a Worker's processor at background thread priority and reports
 * completion on every path.
 */
package unnamed;

import android.os.Binder;
import android.os.Process;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Runs one of two background jobs, chosen by {@code kind}.
 */
public final class CallableTask implements Callable {
	private final byte kind;
	private final Object target;

	public CallableTask(Object target, byte kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public Object call() throws IOException {
		switch (kind) {
			case 0:
				Repository repository = (Repository) target;
				// Locking the repository serializes this flush-and-sync with other code
				// synchronized on it; retryCount resets only after a sync.
				synchronized (repository) {
					if(repository.cache != null) {
						repository.flush();
						if(repository.needsSync()) {
							repository.sync();
							repository.retryCount = 0;
						}
					}
				}
				break;
			default:
				Worker worker = (Worker)target;
				worker.started.set(true);
				try {
					Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
					worker.processor.process();
					Binder.flushPendingCommands();
				} catch(Throwable failure) {
					// The flag is set before the failure is rethrown, and finish(null) in the
					// finally block runs on both success and failure.
					worker.failed.set(true);
					throw failure;
				} finally {
					worker.finish(null);
				}
		}
		return null;
	}
	
}
