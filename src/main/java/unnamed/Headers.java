/*
 * Holds HTTP headers in one flat array that alternates name and value, so size is half its length
 * and get reads the value one slot after a matching name. get and values ignore case when matching
 * names, while equals and hashCode compare the array exactly, so order and case matter there.
 * values, toString and iterator read each pair by index through _HeadersCommonKt and keep stored
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.internal.ProgressionUtilKt;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.markers.KMappedMarker;
import okhttp3.internal.Util;

/**
 * Note: a class for storing HTTP headers.
 */
public final class Headers implements Iterable, KMappedMarker {

    /**
     * Shared instance backed by a zero-length array: size is 0, get returns null and values
     * returns an empty list.
     */
    public static final Headers EMPTY = new Headers(new String[0]);
    public final String[] namesAndValues;

    /**
     * The getClass call throws a NullPointerException for a null array; the array is stored as
     * given, not copied.
     */
    public Headers(String[] namesAndValues) {
        namesAndValues.getClass();
        this.namesAndValues = namesAndValues;
    }

    public final String get(String name) {
        String[] namesAndValues = this.namesAndValues;
        namesAndValues.getClass();
        // Scans the names from the last one backwards, so the latest value wins.
        int index = namesAndValues.length - 2;
        // last is the final index reached stepping down by 2 toward 0. For ["A","1","a","2"] and
        // name "A", index starts at 2, "a" matches and "2" is returned.
        int last = ProgressionUtilKt.getProgressionLastElement(index, 0, -2);
        if (last <= index) {
            for (; !name.equalsIgnoreCase(namesAndValues[index]); index -= 2) {
                if (index == last) {
                    return null;
                }
            }
            return namesAndValues[index + 1];
        }
        return null;
    }

    public final int size() {
        // Integer division, so a 4-element array gives 2 pairs.
        return this.namesAndValues.length / 2;
    }

    public final List values(String name) {
        name.getClass();
        List result = null;
        final int size = this.size();
        for (int index = 0; index < size; index++) {
            // Collects every match in stored order, case-insensitively; the list is unmodifiable,
            // and with no match an empty list is returned instead.
            if (name.equalsIgnoreCase(_HeadersCommonKt.commonName(this, index))) {
                if (result == null)
                    result = new ArrayList(2);
                result.add(_HeadersCommonKt.commonValue(this, index));
            }
        }
        if (result != null) {
            result = Collections.unmodifiableList(result);
            result.getClass();
        }
        return (result == null) ? CollectionsKt.emptyList() : result;
    }

    @Override
    public final boolean equals(Object other) {
        // The comparison is element-wise and order-sensitive, so the same pairs in another order
        // or case are not equal.
        return (other instanceof Headers)
                && Arrays.equals(this.namesAndValues, ((Headers) other).namesAndValues);
    }

    @Override
    public final int hashCode() {
        // Hashes the same array that equals compares, which keeps the two consistent.
        return Arrays.hashCode(this.namesAndValues);
    }

    @Override
    public final String toString() {
        // Writes one "name: value" line per pair, each ending in a newline; with no pairs the
        // result is an empty string.
        StringBuilder builder = new StringBuilder();
        int size = this.size();

        for (int index = 0; index < size; ++index) {
            String name = _HeadersCommonKt.commonName(this, index);
            String value = _HeadersCommonKt.commonValue(this, index);
            builder.append(name);
            builder.append(": ");
            // Sensitive header values are masked.
            value = Util.isSensitiveHeader(name) ? "\u2588\u2588" : value;
            builder.append(value);
            builder.append("\n");
        }
        return builder.toString();
    }

    @Override
    public final Iterator iterator() {
        // Copies every pair into a Pair array first, so the iterator yields name-value pairs in
        // stored order.
        Pair[] pairs = new Pair[this.size()];

        for (int index = 0; index < pairs.length; ++index) {
            pairs[index] = new Pair(_HeadersCommonKt.commonName(this, index), _HeadersCommonKt.commonValue(this, index));
        }
        return ArrayIteratorKt.iterator(pairs);
    }

}
