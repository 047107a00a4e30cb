// Stands in for the list argument types of androidx.navigation.NavType (Navigation 2.8), which
// navigation-common 2.7.5 on the class path does not have and which NavType (a copy of Navigation's
// NavType) holds beside the served single-value and array types. Here they are one class chosen
// by kind (alphabetical): 0 BoolListType, 1 FloatListType, 2 IntListType, 3 LongListType,
// 4 StringListType. A list is stored in the Bundle as an array of its element type, a string parses
// to one element through the served element type, and parsing with a previous value appends to it.
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListNavType extends NavType<List<Object>> {
    public final byte kind;

    public ListNavType(byte kind) {
        super(true);
        this.kind = kind;
    }

    /** The served single-value type each element is parsed with. */
    private NavType<?> elementType() {
        switch (kind) {
            case 0:
                return NavType.BoolType;
            case 1:
                return NavType.FloatType;
            case 2:
                return NavType.IntType;
            case 3:
                return NavType.LongType;
            default:
                return NavType.StringType;
        }
    }

    @Override
    public String getName() {
        switch (kind) {
            case 0:
                return "List<Boolean>";
            case 1:
                return "List<Float>";
            case 2:
                return "List<Int>";
            case 3:
                return "List<Long>";
            default:
                return "List<String>";
        }
    }

    @Override
    public void put(Bundle bundle, String key, List<Object> value) {
        int size = value == null ? 0 : value.size();
        switch (kind) {
            case 0: {
                boolean[] array = value == null ? null : new boolean[size];
                for (int i = 0; i < size; i++) {
                    array[i] = (Boolean) value.get(i);
                }
                bundle.putBooleanArray(key, array);
                return;
            }
            case 1: {
                float[] array = value == null ? null : new float[size];
                for (int i = 0; i < size; i++) {
                    array[i] = (Float) value.get(i);
                }
                bundle.putFloatArray(key, array);
                return;
            }
            case 2: {
                int[] array = value == null ? null : new int[size];
                for (int i = 0; i < size; i++) {
                    array[i] = (Integer) value.get(i);
                }
                bundle.putIntArray(key, array);
                return;
            }
            case 3: {
                long[] array = value == null ? null : new long[size];
                for (int i = 0; i < size; i++) {
                    array[i] = (Long) value.get(i);
                }
                bundle.putLongArray(key, array);
                return;
            }
            default:
                bundle.putStringArray(key, value == null ? null : value.toArray(new String[size]));
        }
    }

    @Override
    public List<Object> get(Bundle bundle, String key) {
        Object array;
        switch (kind) {
            case 0:
                array = (boolean[]) bundle.get(key);
                break;
            case 1:
                array = (float[]) bundle.get(key);
                break;
            case 2:
                array = (int[]) bundle.get(key);
                break;
            case 3:
                array = (long[]) bundle.get(key);
                break;
            default:
                array = (String[]) bundle.get(key);
        }
        if (array == null) {
            return null;
        }
        int size = java.lang.reflect.Array.getLength(array);
        List<Object> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(java.lang.reflect.Array.get(array, i));
        }
        return list;
    }

    @Override
    public List<Object> parseValue(String value) {
        return Collections.singletonList(elementType().parseValue(value));
    }

    /** Appends the parsed element to previousValue; without one it is the element alone. */
    @Override
    public List<Object> parseValue(String value, List<Object> previousValue) {
        if (previousValue == null) {
            return parseValue(value);
        }
        List<Object> joined = new ArrayList<>(previousValue);
        joined.add(elementType().parseValue(value));
        return joined;
    }
}
