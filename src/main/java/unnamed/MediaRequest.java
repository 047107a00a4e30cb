/*
 * Immutable description of a media item to load, built from twenty values. The constructor
 * requires exactly one URI, keeps most values as given, copies the audio and text track lists and
 * sorts the drm list. equals and hashCode both cover every field, so two requests are equal only
 * when all twenty values match.
 */
package unnamed;

import android.net.Uri;

import androidx.media3.common.util.Assertions;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Objects;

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
      String id,
      Uri uri,
      Uri fallbackUri,
      long startTime,
      long endTime,
      long duration,
      long offset,
      ArrayList tracks,
      boolean live,
      long position,
      long sizeBytes,
      ArrayList audioTracks,
      ArrayList textTracks,
      ArrayList drm,
      boolean enabled,
      String title,
      String description,
      long timestamp,
      long expiry,
      String tag) {
    // Exactly one of the two URIs must be set.
    boolean exactlyOneUri = uri != null ? fallbackUri == null : fallbackUri != null;
    // checkArgument throws IllegalArgumentException when both URIs or neither are given; uri set
    // with fallbackUri null passes.
    Assertions.checkArgument(exactlyOneUri);
    this.id = id;
    this.uri = uri;
    this.fallbackUri = fallbackUri;
    this.startTime = startTime;
    this.endTime = endTime;
    this.duration = duration;
    this.offset = offset;
    this.position = position;
    // tracks keeps the caller's ArrayList as is. The three lists below go through ImmutableList
    // instead.
    this.tracks = tracks;
    this.live = live;
    this.sizeBytes = sizeBytes;
    // ImmutableList.copyOf rejects a null list or null elements with NullPointerException, and
    // later changes to the caller's lists are not seen here.
    this.audioTracks = ImmutableList.copyOf(audioTracks);
    this.textTracks = ImmutableList.copyOf(textTracks);
    // Because of the sort by the comparator with code 12, requests built from the same drm entries
    // in a different order compare equal.
    this.drm = ImmutableList.sortedCopyOf(new TaggedComparator((byte) 12), drm);
    this.enabled = enabled;
    this.title = title;
    this.description = description;
    this.timestamp = timestamp;
    this.expiry = expiry;
    this.tag = tag;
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
    // The primitive comparisons come first and end the check early on a mismatch. id and tracks
    // are dereferenced, so both must be non-null, while the other objects go through null-safe
    // Objects.equals.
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
    // The long and boolean fields are boxed into the array, and Objects.hash then combines all
    // twenty in this order, the same fields equals compares.
    Object[] fields = {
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
    return Objects.hash(fields);
  }

}
