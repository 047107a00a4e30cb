// Stands in for the value a library flow emits to ResultHandler case 2 (a collector that hands
// the request of each emission to a function); Requester is the side that carries the request.
package unnamed;

public interface RequestHolder {
}
