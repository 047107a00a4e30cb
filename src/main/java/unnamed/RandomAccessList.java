package unnamed;

import java.util.List;
import java.util.RandomAccess;

/**
 * Marker interface that identifies collections that can be accessed using an integral index.
 */
public interface RandomAccessList extends List, RandomAccess {
}
