// Stands in for protobuf's UnsafeUtil (package-private in androidx.datastore.preferences.protobuf):
// reads and writes an object field of a message at a field offset, as
// ProfileInstallerSupport.ensureCapacity (a copy of protobuf's list field handling) does.
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeAccess {
  private static final Unsafe UNSAFE = unsafe();

  private UnsafeAccess() {}

  private static Unsafe unsafe() {
    try {
      Field field = Unsafe.class.getDeclaredField("theUnsafe");
      field.setAccessible(true);
      return (Unsafe) field.get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The object held by {@code target}'s field at {@code offset}. */
  public static Object getObject(long offset, Object target) {
    return UNSAFE.getObject(target, offset);
  }

  /** Stores {@code value} in {@code target}'s field at {@code offset}. */
  public static void putObject(Object target, long offset, Object value) {
    UNSAFE.putObject(target, offset, value);
  }
}
