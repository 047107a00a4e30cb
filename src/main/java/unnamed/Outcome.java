package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

/**
 * A result sent to a screen as an event: [value] is the success value, or a Result.Failure
 * holding the error.
 */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }

    public static Outcome success(Object value) {
        return new Outcome(value);
    }

    public static Outcome failure(Throwable error) {
        return new Outcome(ResultKt.createFailure(error));
    }

    /** The error of a failed [value], else null. */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
