/*
 * An immutable key plus three map snapshots, compared and hashed by value.
 */
package unnamed;

import java.util.HashMap;
import java.util.Objects;
import com.google.common.collect.ImmutableMap;

public final class MapTriple {
    public final String key;
    public final ImmutableMap firstMap;
    public final ImmutableMap secondMap;
    public final ImmutableMap thirdMap;

    /**
     * Each map goes through ImmutableMap.copyOf; equals and hashCode work only on the stored
     * results.
     */
    public MapTriple(String key, HashMap first, HashMap second, HashMap third) {
        this.key = key;
        // Guava's copyOf throws NullPointerException on a null key or value, and later changes to
        // the HashMap arguments do not show up here.
        this.firstMap = ImmutableMap.copyOf(first);
        this.secondMap = ImmutableMap.copyOf(second);
        this.thirdMap = ImmutableMap.copyOf(third);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapTriple)) {
            return false;
        }
        MapTriple mapTriple = (MapTriple) obj;
        // Map equality ignores entry order, so maps filled in different orders still match; key
        // may be null here.
        return Objects.equals(this.key, mapTriple.key) && this.firstMap.equals(mapTriple.firstMap) && this.secondMap.equals(mapTriple.secondMap) && this.thirdMap.equals(mapTriple.thirdMap);
    }

    public final int hashCode() {
        // Objects.hash accepts a null key and counts it as 0.
        return Objects.hash(this.key, this.firstMap, this.secondMap, this.thirdMap);
    }
}
