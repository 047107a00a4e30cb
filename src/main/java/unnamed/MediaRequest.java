package unnamed;

import android.net.Uri;

import androidx.media3.common.util.Assertions;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Value object for one media item. equals and hashCode cover every field.
 */
public final class MediaRequest {

  public final String id;

  public final Uri uri;

  public final Uri fallbackUri;

  public final long startTime;

  public final long endTime;

  public final long duration;

  public final long offset;

  public final long position;

  public final long sizeBytes;

  public final ArrayList tracks;

  public final boolean live;

  public final ImmutableList audioTracks;

  public final ImmutableList textTracks;

  public final ImmutableList drm;

  public final boolean enabled;

  public final String title;

  public final String description;

  public final long timestamp;

  public final long expiry;

  public final String tag;

  public MediaRequest(
      String str,
      Uri uri,
      Uri uri2,
      long j,
      long j2,
      long j3,
      long j5,
      ArrayList list,
      boolean z,
      long j6,
      long j7,
      ArrayList audioTracks,
      ArrayList list2,
      ArrayList list3,
      boolean z2,
      String str2,
      String str3,
      long j8,
      long j9,
      String str4) {
    // Exactly one of the two URIs must be set.
    boolean z4 = uri != null ? uri2 == null : uri2 != null;
    // Rejects the case where both are null and the case where both are set. For example, uri set
    // with fallbackUri null passes.
    Assertions.checkArgument(z4);
    this.id = str;
    this.uri = uri;
    this.fallbackUri = uri2;
    this.startTime = j;
    this.endTime = j2;
    this.duration = j3;
    this.offset = j5;
    // position and sizeBytes come from the two longs after the live flag, not from the first four
    // longs. Argument order differs from field order.
    this.position = j6;
    // tracks keeps the caller's ArrayList as is. The three lists below go through ImmutableList
    // instead.
    this.tracks = list;
    this.live = z;
    this.sizeBytes = j7;
    this.audioTracks = ImmutableList.copyOf(audioTracks);
    this.textTracks = ImmutableList.copyOf(list2);
    // drm goes through sortedCopyOf with a TaggedComparator, so its order follows that comparator
    // rather than the caller's list.
    this.drm = ImmutableList.sortedCopyOf(new TaggedComparator((byte) 12), list3);
    this.enabled = z2;
    this.title = str2;
    this.description = str3;
    this.timestamp = j8;
    this.expiry = j9;
    this.tag = str4;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MediaRequest)) {
      return false;
    }
    MediaRequest mediaItem = (MediaRequest) o;
    // Primitives are compared first. id and tracks use equals directly and must be non-null, while
    // the other objects go through null-tolerant Objects.equals.
    return startTime == mediaItem.startTime
        && endTime == mediaItem.endTime
        && duration == mediaItem.duration
        && position == mediaItem.position
        && live == mediaItem.live
        && sizeBytes == mediaItem.sizeBytes
        && offset == mediaItem.offset
        && enabled == mediaItem.enabled
        && timestamp == mediaItem.timestamp
        && expiry == mediaItem.expiry
        && id.equals(mediaItem.id)
        && Objects.equals(uri, mediaItem.uri)
        && Objects.equals(fallbackUri, mediaItem.fallbackUri)
        && tracks.equals(mediaItem.tracks)
        && Objects.equals(audioTracks, mediaItem.audioTracks)
        && Objects.equals(textTracks, mediaItem.textTracks)
        && Objects.equals(drm, mediaItem.drm)
        && Objects.equals(tag, mediaItem.tag)
        && Objects.equals(title, mediaItem.title)
        && Objects.equals(description, mediaItem.description);
  }

  @Override
  public final int hashCode() {
    // Every field is boxed for Objects.hash. This list must name the same fields equals compares.
    Object[] objArr = {
      id,
      uri,
      fallbackUri,
      startTime,
      endTime,
      duration,
      offset,
      tracks,
      Boolean.valueOf(live),
      position,
      sizeBytes,
      audioTracks,
      textTracks,
      drm,
      Boolean.valueOf(enabled),
      title,
      description,
      timestamp,
      expiry,
      tag
    };
    return Objects.hash(objArr);
  }

}
