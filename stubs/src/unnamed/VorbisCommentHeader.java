// Stands in for the holder (kind byte 23) MiscUtils.readVorbisComments returns, a copy of
// Media3's VorbisUtil.CommentHeader that keeps only the comments (the vendor string is skipped).
package unnamed;

public final class VorbisCommentHeader {
    public final String[] comments;
    public final byte kind;

    public VorbisCommentHeader(String[] comments, byte kind) {
        this.comments = comments;
        this.kind = kind;
    }
}
