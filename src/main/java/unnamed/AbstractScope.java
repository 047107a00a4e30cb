/*
 * Abstract class form of ShapeEdge that declares no members of its own.
 */
package unnamed;

public abstract class AbstractScope implements ShapeEdge {
}
