package unnamed;

import java.util.ArrayList;

/**
 * Mutable parse state; the two splitters are shared by every instance.
 */
public final class CueParserState {
	public static final VttDecoder colonSplitter = VttDecoder.on(':');
	public static final VttDecoder starSplitter = VttDecoder.on('*');

	public final ArrayList stack = new ArrayList();
	public byte mode = 0;
	public int depth;
}
