/*
 * One shared instance serves as the not-completed Active state marker, and toString prints Active.
 */
package unnamed;

import kotlinx.coroutines.NotCompleted;

public final class ActiveState implements NotCompleted {
  public static final ActiveState INSTANCE = new ActiveState();

  @Override
  public final String toString() {
    return "Active";
  }
}
