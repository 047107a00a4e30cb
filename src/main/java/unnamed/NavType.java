/*
 * Abstract navigation argument type with a nullable flag, plus static constants for the built-in
 * types. The scalar and array constants are the androidx.navigation instances themselves. Each
 * list constant is a new ListNavType, told apart only by its byte argument. Subclasses supply
 * getName and putValue, and the other methods give defaults for reading, parsing and printing.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public abstract class NavType {
    public static final androidx.navigation.NavType IntType = androidx.navigation.NavType.IntType;
    public static final androidx.navigation.NavType ReferenceType = androidx.navigation.NavType.ReferenceType;
    public static final androidx.navigation.NavType IntArrayType = androidx.navigation.NavType.IntArrayType;
    public static final androidx.navigation.NavType IntListType = new ListNavType((byte) 2);
    public static final androidx.navigation.NavType LongType = androidx.navigation.NavType.LongType;
    public static final androidx.navigation.NavType LongArrayType = androidx.navigation.NavType.LongArrayType;
    public static final androidx.navigation.NavType LongListType = new ListNavType((byte) 3);
    public static final androidx.navigation.NavType FloatType = androidx.navigation.NavType.FloatType;
    public static final androidx.navigation.NavType FloatArrayType = androidx.navigation.NavType.FloatArrayType;
    public static final androidx.navigation.NavType FloatListType = new ListNavType((byte) 1);
    public static final androidx.navigation.NavType BoolType = androidx.navigation.NavType.BoolType;
    public static final androidx.navigation.NavType BoolArrayType = androidx.navigation.NavType.BoolArrayType;
    public static final androidx.navigation.NavType BoolListType = new ListNavType((byte) 0);
    public static final androidx.navigation.NavType StringType = androidx.navigation.NavType.StringType;
    public static final androidx.navigation.NavType StringArrayType = androidx.navigation.NavType.StringArrayType;
    public static final androidx.navigation.NavType StringListType = new ListNavType((byte) 4);
    /**
     * Set once by the constructor and never changed.
     */
    public final boolean nullable;

    public abstract String getName();

    public abstract void putValue(Bundle bundle, String key, Object value);

    public NavType(boolean nullable) {
        this.nullable = nullable;
    }

    public Object get(String key, Bundle bundle) {
        // The default read casts whatever is stored under key to Parcelable[]; any other stored
        // type throws ClassCastException, and a missing key gives null.
        return (Parcelable[]) bundle.get(key);
    }

    public Object parseValue(Object previousValue, String value) {
        // previousValue is ignored by default, so this form behaves like parseValue(value).
        return parseValue(value);
    }

    public Object parseValue(String value) {
        // Both parse forms throw unless a subclass overrides this one.
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    public String valueToString(Object value) {
        // A null value becomes the string "null".
        return String.valueOf(value);
    }

    @Override
    public final String toString() {
        // Printing a type shows its getName result.
        return getName();
    }
}
