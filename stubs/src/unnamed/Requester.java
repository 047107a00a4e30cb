// Stands in for the library side of RequestHolder that carries a request (ResultHandler case 2).
package unnamed;

public interface Requester extends RequestHolder {
    RequestInfo getRequest();
}
