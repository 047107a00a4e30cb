// Stands in for the array and list argument types of androidx.navigation.NavType that R8 merged
// into one class chosen by kind (alphabetical): 0 BoolArrayType, 1 BoolListType, 2 FloatArrayType,
// 3 FloatListType, 4 IntArrayType, 5 IntListType, 6 LongArrayType, 7 LongListType,
// 8 StringArrayType, 9 StringListType. Written from Navigation's NavType: arrays and lists are
// stored in the Bundle as arrays, a string parses to one element, and parsing with a previous
// value appends to it.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ObjectNavType extends NavType {
    public final byte kind;

    public ObjectNavType(byte kind, boolean nullableAllowed) {
        super(nullableAllowed);
        this.kind = kind;
    }

    /** The single-value type each element is parsed with (PrimitiveNavType's kinds). */
    private PrimitiveNavType elementType() {
        byte elementKind = kind >= 8 ? (byte) 5 : (byte) (kind / 2);
        return new PrimitiveNavType(elementKind, elementKind == 5);
    }

    private boolean isList() {
        return kind % 2 == 1;
    }

    @Override
    public String getName() {
        switch (kind) {
            case 0:
                return "boolean[]";
            case 1:
                return "List<Boolean>";
            case 2:
                return "float[]";
            case 3:
                return "List<Float>";
            case 4:
                return "integer[]";
            case 5:
                return "List<Int>";
            case 6:
                return "long[]";
            case 7:
                return "List<Long>";
            case 8:
                return "string[]";
            default:
                return "List<String>";
        }
    }

    @Override
    public void putValue(Bundle bundle, String key, Object value) {
        Object array = isList() && value != null ? toArray((List) value) : value;
        switch (kind) {
            case 0:
            case 1:
                bundle.putBooleanArray(key, (boolean[]) array);
                return;
            case 2:
            case 3:
                bundle.putFloatArray(key, (float[]) array);
                return;
            case 4:
            case 5:
                bundle.putIntArray(key, (int[]) array);
                return;
            case 6:
            case 7:
                bundle.putLongArray(key, (long[]) array);
                return;
            default:
                bundle.putStringArray(key, (String[]) array);
        }
    }

    @Override
    public Object get(String key, Bundle bundle) {
        Object array = bundle.get(key);
        switch (kind) {
            case 0:
            case 1:
                array = (boolean[]) array;
                break;
            case 2:
            case 3:
                array = (float[]) array;
                break;
            case 4:
            case 5:
                array = (int[]) array;
                break;
            case 6:
            case 7:
                array = (long[]) array;
                break;
            default:
                array = (String[]) array;
        }
        return isList() && array != null ? toList(array) : array;
    }

    /** One element, parsed by the element type, as an array or a list. */
    @Override
    public Object defaultValue(String value) {
        List one = Collections.singletonList(elementType().defaultValue(value));
        return isList() ? one : toArray(one);
    }

    /** Appends the parsed element to previousValue; without one it is the element alone. */
    @Override
    public Object parseValue(Object previousValue, String value) {
        Object parsed = defaultValue(value);
        if (previousValue == null) {
            return parsed;
        }
        List joined = new ArrayList(isList() ? (List) previousValue : toList(previousValue));
        joined.addAll(isList() ? (List) parsed : toList(parsed));
        return isList() ? joined : toArray(joined);
    }

    private Object toArray(List list) {
        int size = list.size();
        switch (kind) {
            case 0:
            case 1: {
                boolean[] array = new boolean[size];
                for (int i = 0; i < size; i++) {
                    array[i] = (Boolean) list.get(i);
                }
                return array;
            }
            case 2:
            case 3: {
                float[] array = new float[size];
                for (int i = 0; i < size; i++) {
                    array[i] = (Float) list.get(i);
                }
                return array;
            }
            case 4:
            case 5: {
                int[] array = new int[size];
                for (int i = 0; i < size; i++) {
                    array[i] = (Integer) list.get(i);
                }
                return array;
            }
            case 6:
            case 7: {
                long[] array = new long[size];
                for (int i = 0; i < size; i++) {
                    array[i] = (Long) list.get(i);
                }
                return array;
            }
            default:
                return list.toArray(new String[size]);
        }
    }

    private List toList(Object array) {
        if (array instanceof Object[]) {
            return Arrays.asList((Object[]) array);
        }
        int size = java.lang.reflect.Array.getLength(array);
        List list = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            list.add(java.lang.reflect.Array.get(array, i));
        }
        return list;
    }
}
