package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * Base for argument types stored in a Bundle. The constructor flag is kept in nullable, and
 * getName doubles as toString.
 */
public abstract class NavType {
    public static final PrimitiveNavType nullableIntType = new PrimitiveNavType((byte) 2, false);
    public static final PrimitiveNavType nullableLongType = new PrimitiveNavType((byte) 4, false);
    public static final ObjectNavType nullableBoolType = new ObjectNavType((byte) 4, true);
    public static final ObjectNavType nullableStringType = new ObjectNavType((byte) 5, true);
    public static final PrimitiveNavType nullableFloatType = new PrimitiveNavType((byte) 3, false);
    public static final ObjectNavType nullableReferenceType = new ObjectNavType((byte) 6, true);
    public static final ObjectNavType nullableAnyType = new ObjectNavType((byte) 7, true);
    public static final PrimitiveNavType intType = new PrimitiveNavType((byte) 1, false);
    public static final ObjectNavType longType = new ObjectNavType((byte) 2, true);
    public static final ObjectNavType floatType = new ObjectNavType((byte) 3, true);
    public static final PrimitiveNavType boolType = new PrimitiveNavType((byte) 0, false);
    public static final ObjectNavType stringType = new ObjectNavType((byte) 0, true);
    public static final ObjectNavType referenceType = new ObjectNavType((byte) 1, true);
    public static final PrimitiveNavType arrayType = new PrimitiveNavType((byte) 5, true);
    public static final ObjectNavType intArrayType = new ObjectNavType((byte) 8, true);
    public static final ObjectNavType longArrayType = new ObjectNavType((byte) 9, true);
    public final boolean nullable;

    public abstract String getName();

    public abstract void putValue(Bundle bundle, String str, Object obj);

    public NavType(boolean z) {
        this.nullable = z;
    }

    /**
     * The default read casts the entry to a Parcelable array, so any other stored type throws
     * ClassCastException unless a subclass overrides this.
     */
    public Object get(String str, Bundle bundle) {
        return (Parcelable[]) bundle.get(str);
    }

    /**
     * Ignores previousValue by default and parses from the string alone.
     */
    public Object parseValue(Object previousValue, String value) {
        return defaultValue(value);
    }

    /**
     * Always throws, so a type read from strings must override this or parseValue.
     */
    public Object defaultValue(String key) {
        throw new UnsupportedOperationException("Arrays don't support default values.");
    }

    public String valueToString(Object value) {
        // Null becomes the string "null".
        return String.valueOf(value);
    }

    /**
     * Final, so every type's string form is its name.
     */
    @Override
    public final String toString() {
        return getName();
    }
}
