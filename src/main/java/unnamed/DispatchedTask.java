package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.DispatchException;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.coroutines.scheduling.Task;
import kotlinx.coroutines.CoroutinesInternalError;

/**
 * Resumes a continuation from a scheduled task, choosing cancellation, exception or success from
 * the stored state.
 */
public abstract class DispatchedTask extends Task {

    /**
     * Only the values 1 and 2 make run() check the context's job for cancellation before resuming.
     */
    public int resumeMode;

    public DispatchedTask(int resumeMode) {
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
        CompletedExceptionally exceptionResult;
        if (state instanceof CompletedExceptionally) {
            exceptionResult = (CompletedExceptionally) state;
        } else {
            exceptionResult = null;
        }
        // Anything that is not a CompletedExceptionally, null included, counts as success and goes
        // to getSuccessfulResult unchanged.
        return exceptionResult != null ? exceptionResult.cause : null;
    }

    public Object getSuccessfulResult(Object state) {
        return state;
    }

    public final void handleFatalException(Throwable exception) {
        CoroutinesInternalError fatalException = new CoroutinesInternalError("Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", exception);
        CoroutineExceptionHandlerKt.handleCoroutineException(getDelegate().getContext(), fatalException);
    }

    public Object takeState() {
        // Volatile read, so a state written by another thread before this task runs is seen here.
        return UnsafeHolder.unsafe.getObjectVolatile(this, Callback.STATE_OFFSET);
    }

    public abstract Continuation getDelegate();

    @Override
    public final void run() {
        try {
            if (false) {
                throw (DispatchException) null;
            }
            Continuation delegate = this.getDelegate();
            DispatchedContinuation dispatched = (DispatchedContinuation) delegate;
            Continuation continuation = dispatched.continuation;
            Object contextState = dispatched.countOrElement;
            CoroutineContext context = continuation.getContext();
            Object oldValue = ThreadContextKt.updateThreadContext(context, contextState);
            // The marker is made only when updateThreadContext returned something other than
            // NO_THREAD_ELEMENTS; while it is null, the context is always restored.
            UndispatchedCoroutine undispatched = oldValue != ThreadContextKt.NO_THREAD_ELEMENTS ? CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue) : null;
            try {
                CoroutineContext continuationContext = continuation.getContext();
                Object state = takeState();
                Throwable exception = this.getExceptionalResult(state);
                Job job;
                // Only cancellable resume modes look up the job of the context
                if (exception == null && (this.resumeMode == 1 || this.resumeMode == 2)) {
                    job = (Job) continuationContext.get(Job.Key);
                } else {
                    job = null;
                }

                // A job that fails isActive() wins over any stored exception or value:
                // onCancellation runs first, then the continuation resumes with the job's
                // CancellationException.
                if (job != null && !job.isActive()) {
                    CancellationException cancellation = job.getCancellationException();
                    this.onCancellation(cancellation);
                    continuation.resumeWith(ResultKt.createFailure(cancellation));
                } else if (exception != null) {
                    continuation.resumeWith(new Result.Failure(exception));
                } else {
                    continuation.resumeWith(getSuccessfulResult(state));
                }
            } catch (Throwable t) {
                // The context is restored on the throwing path too, unless the marker says it
                // should not be.
                if (undispatched == null || undispatched.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }
                throw t;
            }
            if (undispatched == null || undispatched.clearThreadContext()) {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        } catch (DispatchException cancelledEx) {
            CoroutineExceptionHandlerKt.handleCoroutineException(getDelegate().getContext(), cancelledEx.getCause());
        } catch (Throwable t) {
            // Anything else escaping the resume is wrapped in CoroutinesInternalError and passed on
            // with the delegate's getContext() context.
            handleFatalException(t);
        }
    }
}
