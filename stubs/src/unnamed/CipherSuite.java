// Stands in for okhttp3.CipherSuite's private constructor and its private table of instances by
// Java name, which MediaHelper.createAndRegister and getCachedOrCreate (copies of CipherSuite's
// companion) use.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A TLS cipher suite by its Java name. */
public final class CipherSuite {
  /** Every suite made so far, by the name it was asked for. */
  public static final Map<String, CipherSuite> INSTANCES = new LinkedHashMap<>();

  public final String javaName;

  public CipherSuite(String javaName) {
    this.javaName = javaName;
  }

  @Override
  public String toString() {
    return javaName;
  }
}
