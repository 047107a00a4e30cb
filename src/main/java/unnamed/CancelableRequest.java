package unnamed;

/**
 * A request that can be forked, cancelled and queried for its parts.
 */
public interface CancelableRequest
{
    boolean isActive();

    CancelableRequest fork();

    void cancel();

    Outcome getRequest();

    Result2 getResponse();

    Outcome getCallback();
}
