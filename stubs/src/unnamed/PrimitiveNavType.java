// Stands in for the single-value argument types of androidx.navigation.NavType that R8 merged into
// one class chosen by kind (alphabetical): 0 BoolType, 1 FloatType, 2 IntType, 3 LongType,
// 4 ReferenceType, 5 StringType. Written from Navigation's NavType: each puts, reads and parses its
// own Bundle type.
package unnamed;

import android.os.Bundle;

public final class PrimitiveNavType extends NavType {
    public final byte kind;

    public PrimitiveNavType(byte kind, boolean nullableAllowed) {
        super(nullableAllowed);
        this.kind = kind;
    }

    @Override
    public String getName() {
        switch (kind) {
            case 0:
                return "boolean";
            case 1:
                return "float";
            case 2:
                return "integer";
            case 3:
                return "long";
            case 4:
                return "reference";
            default:
                return "string";
        }
    }

    @Override
    public void putValue(Bundle bundle, String key, Object value) {
        switch (kind) {
            case 0:
                bundle.putBoolean(key, (Boolean) value);
                return;
            case 1:
                bundle.putFloat(key, (Float) value);
                return;
            case 2:
            case 4:
                bundle.putInt(key, (Integer) value);
                return;
            case 3:
                bundle.putLong(key, (Long) value);
                return;
            default:
                bundle.putString(key, (String) value);
        }
    }

    @Override
    public Object get(String key, Bundle bundle) {
        switch (kind) {
            case 0:
                return (Boolean) bundle.get(key);
            case 1:
                return (Float) bundle.get(key);
            case 2:
            case 4:
                return (Integer) bundle.get(key);
            case 3:
                return (Long) bundle.get(key);
            default:
                return (String) bundle.get(key);
        }
    }

    /** Parses the string form: "0x" hex for ints, references and longs, a trailing L for longs. */
    @Override
    public Object defaultValue(String value) {
        switch (kind) {
            case 0:
                if ("true".equals(value)) {
                    return Boolean.TRUE;
                }
                if ("false".equals(value)) {
                    return Boolean.FALSE;
                }
                throw new IllegalArgumentException("A boolean NavType only accepts \"true\" or \"false\" values.");
            case 1:
                return Float.parseFloat(value);
            case 2:
            case 4:
                return value.startsWith("0x") ? Integer.parseInt(value.substring(2), 16) : Integer.parseInt(value);
            case 3: {
                String number = value.endsWith("L") ? value.substring(0, value.length() - 1) : value;
                return value.startsWith("0x") ? Long.parseLong(number.substring(2), 16) : Long.parseLong(number);
            }
            default:
                return "null".equals(value) ? null : value;
        }
    }
}
