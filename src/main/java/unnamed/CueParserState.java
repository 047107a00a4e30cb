/*
 * Mutable parse state: an untyped stack, a mode byte starting at 0, a depth counter, and shared
 * colon and star splitters.
 */
package unnamed;

import com.google.common.base.Splitter;

import java.util.ArrayList;

public final class CueParserState {
	public static final Splitter colonSplitter = Splitter.on(':');
	public static final Splitter starSplitter = Splitter.on('*');

	public final ArrayList stack = new ArrayList();
	public byte mode = 0;
	public int depth;
}
