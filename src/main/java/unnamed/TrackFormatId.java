package unnamed;

/** Chunk holding a {@link ws0}. */
public final class TrackFormatId implements ng {
  public final ws0 format;

  public TrackFormatId(ws0 format) {
    this.format = format;
  }

  /**
   * Fixed chunk type code, identical for every instance.
   */
  @Override
  public final int a() {
      return 1718776947;
  }
}
