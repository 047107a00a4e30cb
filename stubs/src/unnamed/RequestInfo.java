// Stands in for the request a Requester carries (ResultHandler case 2 passes it on unread).
package unnamed;

public abstract class RequestInfo {
}
