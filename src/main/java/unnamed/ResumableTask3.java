package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Resumes a continuation from a scheduled task, choosing cancellation, exception or success from
 * the stored state.
 */
public abstract class ResumableTask3 extends ScheduledTask {

    /**
     * Only the values 1 and 2 make run() check the context's job for cancellation before resuming.
     */
    public int resumeMode;

    public ResumableTask3(int resumeMode) {
        super(0L, false);
        this.resumeMode = resumeMode;
    }

    public void onCancellation(CancellationException cancelledException) {
    }

    /**
     * Returns exception if it is an exceptional result,
     * `null` if the state is not exceptional
     */
    public Throwable getExceptionalResult(Object state) {
        ExceptionResult exceptionResult;
        if (state instanceof ExceptionResult) {
            exceptionResult = (ExceptionResult) state;
        } else {
            exceptionResult = null;
        }
        // Anything that is not an ExceptionResult, null included, counts as success and goes to
        // getSuccessfulResult unchanged.
        return exceptionResult != null ? exceptionResult.exception : null;
    }

    public Object getSuccessfulResult(Object state) {
        return state;
    }

    public final void handleFatalException(Throwable exception) {
        FatalException fatalException = new FatalException("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception);
        qf3.K(getDelegate().g(), fatalException);
    }

    public Object takeState() {
        // Volatile read, so a state written by another thread before this task runs is seen here.
        return UnsafeHolder.unsafe.getObjectVolatile(this, Callback.STATE_OFFSET);
    }

    public abstract qz getDelegate();

    @Override
    public final void run() {
        try {
            if (false) {
                throw (TaskCancelled) null;
            }
            qz delegate = this.getDelegate();
            id0 dispatched = (id0) delegate;
            Continuation2 continuation = dispatched.m;
            Object contextState = dispatched.o;
            Transformable context = continuation.getContext();
            Object oldValue = BundleFactory.updateThreadContext(context, contextState);
            // The marker is made only when updateThreadContext returned something other than
            // UNDEFINED; while it is null, the context is always restored.
            UndispatchedMarker undispatched = oldValue != BundleFactory.UNDEFINED ? un3.T(continuation, context, oldValue) : null;
            try {
                Transformable continuationContext = continuation.getContext();
                Object state = takeState();
                Throwable exception = this.getExceptionalResult(state);
                cb1 job;
                // Only cancellable resume modes look up the job of the context
                if (exception == null && (this.resumeMode == 1 || this.resumeMode == 2)) {
                    job = (cb1) continuationContext.get(JobKey.KEY);
                } else {
                    job = null;
                }

                // A job that fails a() wins over any stored exception or value: onCancellation
                // runs first, then the continuation resumes with the job's CancellationException.
                if (job != null && !job.a()) {
                    CancellationException cancellation = job.q();
                    this.onCancellation(cancellation);
                    continuation.resumeWith(wt1.b(cancellation));
                } else if (exception != null) {
                    continuation.resumeWith(new cp2(exception));
                } else {
                    continuation.resumeWith(getSuccessfulResult(state));
                }
            } catch (Throwable t) {
                // The context is restored on the throwing path too, unless the marker says it
                // should not be.
                if (undispatched == null || undispatched.shouldRestore()) {
                    BundleFactory.restoreThreadContext(context, oldValue);
                }
                throw t;
            }
            if (undispatched == null || undispatched.shouldRestore()) {
                BundleFactory.restoreThreadContext(context, oldValue);
            }
        } catch (TaskCancelled cancelledEx) {
            qf3.K(getDelegate().g(), cancelledEx.cause);
        } catch (Throwable t) {
            // Anything else escaping the resume is wrapped in FatalException and passed on with
            // the delegate's g() context.
            handleFatalException(t);
        }
    }
}
