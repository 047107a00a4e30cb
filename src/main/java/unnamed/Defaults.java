/*
 * Holds one shared Tuple, built once at class load.
 */
package unnamed;

public abstract class Defaults {
	public static final Tuple DEFAULT = new Tuple(Sentinels.EMPTY, new ElementMatcher((byte)4));
}
