// Stands in for androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist.ClientDefinedAttribute
// (media3-exoplayer-hls is not on the class path): a client-defined attribute of an HLS
// interstitial, as far as TaggedComparator kind 12 reads it (its name).
package unnamed;

public final class ClientDefinedAttribute {
    public final String name;

    public ClientDefinedAttribute(String name) {
        this.name = name;
    }
}
