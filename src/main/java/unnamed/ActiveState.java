package unnamed;

public final class ActiveState implements StateMarker {
  /**
   * Singleton state marker whose string form is "Active".
   */
  public static final ActiveState INSTANCE = new ActiveState();

  @Override
  public final String toString() {
    return "Active";
  }
}
