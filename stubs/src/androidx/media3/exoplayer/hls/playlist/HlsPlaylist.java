// Stands in for androidx.media3.exoplayer.hls.playlist.HlsPlaylist (media3-exoplayer-hls is not on
// the class path; same package and name, only the members used here): the base of HLS playlists,
// which MediaSink (a copy of HlsMediaPlaylist) extends.
package androidx.media3.exoplayer.hls.playlist;

import androidx.media3.common.StreamKey;
import androidx.media3.exoplayer.offline.FilterableManifest;

import java.util.Collections;
import java.util.List;

public abstract class HlsPlaylist implements FilterableManifest<HlsPlaylist> {
  public final String baseUri;

  public final List<String> tags;

  public final boolean hasIndependentSegments;

  protected HlsPlaylist(String baseUri, List<String> tags, boolean hasIndependentSegments) {
    this.baseUri = baseUri;
    this.tags = Collections.unmodifiableList(tags);
    this.hasIndependentSegments = hasIndependentSegments;
  }

  @Override
  public abstract HlsPlaylist copy(List<StreamKey> streamKeys);
}
