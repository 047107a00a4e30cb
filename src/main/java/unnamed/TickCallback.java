/*
 * A BaseCallback that also receives a long time value on each tick.
 */
package unnamed;

public interface TickCallback extends BaseCallback {
    void onTick(long time);
}
