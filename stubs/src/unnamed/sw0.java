// Stands in for the value the library suspend function zp2.L hands to its yp2 receiver.
package unnamed;

public abstract class sw0 {
}
