/*
 * Shared Guava helpers for text lines: splitters on LF and on CRLF, and a joiner that puts pieces
 * back together with LF.
 */
package unnamed;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;

public abstract class LineSeparators {
    public static final Splitter newlineSplitter = Splitter.on("\n");
    public static final Splitter crlfSplitter = Splitter.on("\r\n");
    public static final Joiner newlineDelimiter = Joiner.on("\n");
}
