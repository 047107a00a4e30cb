/*
 * Immutable list item for a piece of content, keyed as content_ plus its id. The constructor fills
 * defaults from a bit mask. equals, hashCode and toString cover every field except the derived
 * key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ContentItem implements KeyedItem {
  public final String id;
  public final String title;
  public final String meta;
  public final MediaType kind;
  public final boolean locked;
  public final ContentAction action;
  public final DownloadState download;
  public final boolean unavailable;

  public final String key;

  public ContentItem(
    String id, String title, String meta, MediaType kind, boolean locked, ContentAction action,
    DownloadState download, boolean unavailable, int defaults) {
    // Bits in defaults mark arguments that fall back to their default values.
    DownloadState resolvedDownload = (defaults & 0x40) != 0 ? DownloadState.NONE : download;
    // id and title must be non-null: getClass throws NullPointerException before any field is set.
    id.getClass();
    title.getClass();
    // Example: defaults 0xC0 gives download NONE and unavailable false whatever was passed, while
    // 0x40 alone keeps unavailable as passed.
    boolean resolvedUnavailable = (defaults & 0x80) != 0 ? false : unavailable;
    this.id = id;
    this.title = title;
    this.meta = meta;
    this.kind = kind;
    this.locked = locked;
    this.action = action;
    this.download = resolvedDownload;
    this.unavailable = resolvedUnavailable;
    // An id of 42 yields the key content_42.
    this.key = "content_" + id;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("Content(id=").append(id).append(", title=").append(title).append(", meta=");
    sb.append(meta);
    sb.append(", kind=").append(kind);
    sb.append(", locked=").append(locked);
    sb.append(", action=").append(action);
    sb.append(", download=").append(download);
    sb.append(", unavailable=").append(unavailable);
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final int hashCode() {
    // meta, kind, action and download are dereferenced here, so a null among them throws; equals
    // also needs meta and action to be non-null.
    int result = ((id.hashCode() * 31 + title.hashCode()) * 31 + meta.hashCode()) * 31;
    result = ((kind.hashCode() + result) * 31 + Boolean.hashCode(locked)) * 31;
    result = (action.hashCode() + result) * 31;
    result = (download.hashCode() + result) * 31;
    return Boolean.hashCode(unavailable) + result;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof ContentItem)) return false;
    ContentItem other = (ContentItem) obj;
    // id and title are compared null-safely, and kind and download below are compared by
    // reference.
    if (!Intrinsics.areEqual(id, other.id)) return false;
    if (!Intrinsics.areEqual(title, other.title)) return false;
    if (!meta.equals(other.meta)) return false;
    if (kind != other.kind) return false;
    if (locked != other.locked) return false;
    if (!action.equals(other.action)) return false;
    if (download != other.download) return false;
    if (unavailable != other.unavailable) return false;
    return true;
  }

  @Override
  public final String getKey() {
    return key;
  }
}
