/*
 * Contract for a request that can be checked, forked, cancelled and inspected.
 */
package unnamed;

import retrofit2.Response;

public interface CancelableRequest
{
    boolean isActive();

    CancelableRequest fork();

    void cancel();

    Outcome getRequest();

    Response getResponse();

    Outcome getCallback();
}
