// Stands in for kotlinx.serialization.json.internal.JsonElementMarker (internal to
// kotlinx-serialization-json): it marks which elements a decoder has read.
// PasswordValidationFunction case 2 (its readIfAbsent) stores there whether the element it
// checked was an absent nullable one.
package unnamed;

public final class JsonElementMarker {
    /** True when the last element checked was absent, not optional and nullable. */
    public boolean isUnmarkedNull;
}
