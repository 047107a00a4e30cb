/*
 * Provides the shared behavior of an immutable, random-access list: equality, hashing, searching,
 * iteration and sub-ranges are all derived from size() and get(int). Static factories copy their
 * input into arrays, check the elements with ObjectArrays.checkElementsNotNull, and go through
 * construct, which returns the shared EMPTY list for length zero. The index-based add, addAll,
 * remove and set methods throw UnsupportedOperationException.
 */
package unnamed;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableIterator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List, RandomAccess {
    /**
     * listIterator shares this iterator for any empty list, since index 0 is the only valid start
     * there.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    /**
     * A length of zero maps to the shared EMPTY instance, so all empty results are the same
     * object.
     */
    public static RegularImmutableList construct(int length, Object[] elements) {
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList(length, elements);
    }

    public static com.google.common.collect.ImmutableList.Builder builder() {
        // Returns Guava's own ImmutableList.Builder, not a builder for this class, presized for
        // four elements.
        return com.google.common.collect.ImmutableList.builderWithExpectedSize(4);
    }

    public static ImmutableList copyOf(Collection collection) {
        // An immutable source is reused through its list form.
        if (collection instanceof ImmutableCollection) {
            ImmutableList list = ((ImmutableCollection) collection).asImmutableList();
            // A partial view is flattened into its own array rather than returned as is.
            if (list.isPartialView()) {
                Object[] array = list.toArray(ImmutableCollection.EMPTY_ARRAY);
                int length = array.length;
                return construct(length, array);
            }
            return list;
        }
        // Any other collection is snapshotted with toArray and then element-checked.
        Object[] array = collection.toArray();
        int length = array.length;
        ObjectArrays.checkElementsNotNull(array, length);
        return construct(length, array);
    }

    public static RegularImmutableList copyOfArray(Object[] elements) {
        if (elements.length == 0) {
            return RegularImmutableList.EMPTY;
        }
        // The array is cloned so that later writes to the caller's array cannot change the list.
        Object[] copy = elements.clone();
        ObjectArrays.checkElementsNotNull(copy, copy.length);
        return construct(copy.length, copy);
    }

    public static RegularImmutableList of5(Long e1, Long e2, Long e3, Long e4, Long e5) {
        Object[] elements = {e1, e2, e3, e4, e5};
        ObjectArrays.checkElementsNotNull(elements, 5);
        return construct(5, elements);
    }

    public static RegularImmutableList of1(Object element) {
        Object[] elements = {element};
        ObjectArrays.checkElementsNotNull(elements, 1);
        return construct(1, elements);
    }

    public static RegularImmutableList of2(Object e1, Object e2) {
        Object[] elements = {e1, e2};
        ObjectArrays.checkElementsNotNull(elements, 2);
        return construct(2, elements);
    }

    public static RegularImmutableList sortedCopyOf(Comparator comparator, List list) {
        // Fails with NullPointerException when comparator is null, before any copying happens.
        comparator.getClass();
        if (list == null) {
            Iterator it = list.iterator();
            ArrayList arrayList = new ArrayList();
            it.getClass();
            while (it.hasNext()) {
                arrayList.add(it.next());
            }
            list = arrayList;
        }
        // Sorting the array from toArray leaves the input list unchanged. Arrays.sort on objects
        // is stable, so equal elements keep their input order.
        Object[] array = list.toArray();
        int length = array.length;
        ObjectArrays.checkElementsNotNull(array, length);
        Arrays.sort(array, comparator);
        return construct(length, array);
    }

    @Override // unnamed.ImmutableCollection
    public final ImmutableList asImmutableList() {
        return this;
    }

    @Override // java.util.List
    public final void add(int i, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Writes the elements into dst starting at index offset and returns the next free index. For
     * example, three elements at offset = 2 fill slots 2 to 4 and return 5. The caller must size
     * the array.
     */
    @Override // unnamed.ImmutableCollection
    public int copyInto(int offset, Object[] dst) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean contains(Object element) {
        // Relies on indexOf, so contains(null) is false.
        return indexOf(element) >= 0;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Random-access lists are compared index by index. Other lists are walked with iterators.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!Objects.equal(get(i), list.get(i))) {
                    return false;
                }
            }
            return true;
        }
        Iterator thisIterator = iterator();
        Iterator otherIterator = list.iterator();
        while (thisIterator.hasNext()) {
            if (!otherIterator.hasNext() || !Objects.equal(thisIterator.next(), otherIterator.next())) {
                return false;
            }
        }
        // The sizes already matched, so this only catches an iterator that yields more elements
        // than its size reports.
        return !otherIterator.hasNext();
    }

    @Override // unnamed.ImmutableCollection
    public final UnmodifiableIterator unmodifiableIterator() {
        return listIterator(0);
    }

    @Override // java.util.Collection, java.util.List
    public final int hashCode() {
        int size = size();
        int hashCode = 1;
        for (int i = 0; i < size; i++) {
            // The double bitwise NOT cancels out, which leaves the usual List hash 31*h +
            // e.hashCode(). For [a, b] the result is 31*(31 + a.hashCode()) + b.hashCode().
            hashCode = ~(~((get(i).hashCode() + (hashCode * 31))));
        }
        return hashCode;
    }

    @Override // java.util.List
    public final int indexOf(Object element) {
        // Null returns -1 without scanning.
        if (element == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (element.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // unnamed.ImmutableCollection, java.util.Collection, java.lang.Iterable
    public Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final ImmutableListIterator listIterator(int i) {
        // Accepts i == size(), which starts the iterator past the last element.
        Preconditions.checkPositionIndex(i, size());
        if (isEmpty()) {
            return EMPTY_ITERATOR;
        }
        return new ImmutableListIterator(this, i);
    }

    @Override // java.util.List
    public final int lastIndexOf(Object element) {
        if (element == null) {
            return -1;
        }
        // Scans from the end, so the first match found is the last matching index.
        for (int i = size() - 1; i >= 0; i--) {
            if (element.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public ImmutableList subList(int fromIndex, int toIndex) {
        // A full range returns this list and an empty range returns EMPTY. Any other range becomes
        // a view with offset fromIndex and length toIndex - fromIndex. For example, subList(2, 5) is a view of length 3
        // starting at 2.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        if (length == size()) {
            return this;
        }
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new ImmutableSubList(this, fromIndex, length);
    }

    @Override // java.util.List
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    public final Object set(int i, Object element) {
        throw new UnsupportedOperationException();
    }
}
