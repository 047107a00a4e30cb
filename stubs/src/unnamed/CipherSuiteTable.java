// Stands in for the private parts of okhttp3.CipherSuite (OkHttp 4.12) that
// MediaHelper.createAndRegister (a copy of CipherSuite's private companion init) uses: the
// constructor and the table of instances by Java name that forJavaName looks names up in. OkHttp
// keeps both private, so they are reached on the served class by reflection.
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.CipherSuite;

public final class CipherSuiteTable {
  /** The served class's table: every suite made so far, by the name it was asked for. */
  public static final Map<String, CipherSuite> INSTANCES = loadInstances();

  private CipherSuiteTable() {}

  /** A new suite named javaName, not yet in INSTANCES. */
  public static CipherSuite create(String javaName) {
    try {
      Constructor<CipherSuite> constructor = CipherSuite.class.getDeclaredConstructor(String.class);
      constructor.setAccessible(true);
      return constructor.newInstance(javaName);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  @SuppressWarnings("unchecked")
  private static Map<String, CipherSuite> loadInstances() {
    try {
      Field field = CipherSuite.class.getDeclaredField("INSTANCES");
      field.setAccessible(true);
      return (Map<String, CipherSuite>) field.get(null);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
