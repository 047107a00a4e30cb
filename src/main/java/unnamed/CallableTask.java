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

	public CallableTask(Object t, byte k) {
		kind = k;
		target = t;
	}

	@Override
	public Object call() throws IOException {
		byte k = kind;
		switch (k) {
			case 0:
				// Holds the repository's lock across flush and sync. Nothing runs when cache is
				// null, and retryCount resets only after a sync.
				synchronized ((Repository) target) {
					if(((Repository) target).cache != null) {
						((Repository) target).flush();
						if(((Repository) target).needsSync()) {
							((Repository) target).sync();
							((Repository) target).retryCount = 0;
						}
					}
				}
				break;
			default:
				Worker wrc = (Worker)target;
				// started is set before the work begins. Any throwable sets failed and is
				// rethrown, and finish always runs.
				wrc.started.set(true);
				try {
					Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
					wrc.processor.process();
					Binder.flushPendingCommands();
				} catch(Throwable ex) {
					wrc.failed.set(true);
					throw ex;
				} finally {
					wrc.finish(null);
				}
		}
		// Both jobs return null.
		return null;
	}
	
}
