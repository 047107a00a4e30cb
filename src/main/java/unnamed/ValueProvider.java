/*
 * Single-method interface that returns one value as an Object.
 */
package unnamed;

public interface ValueProvider {
    Object getValue();
}
