package unnamed;

/** How far a content item's download has got. */
public enum DownloadState {
  NONE
}
