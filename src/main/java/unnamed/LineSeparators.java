package unnamed;

public abstract class LineSeparators {
    public static final t02 newlineSplitter = t02.E("\n");
    /**
     * CRLF text needs its own splitter, because splitting on "\n" alone does not match the whole
     * separator.
     */
    public static final t02 crlfSplitter = t02.E("\r\n");
    public static final ui0 newlineDelimiter = new ui0("\n");
}
