/*
 * Per-slot storage for a fixed number of slots: a timestamp and a flag per index, two separate
 * ReentrantLocks, and two volatile state flags read across threads.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class SlotTable {
    /**
     * volatile makes writes to closed and ready visible to other threads without taking either
     * lock.
     */
    public volatile boolean closed;
    public final ReentrantLock evictLock;
    public final ReentrantLock lock;
    public final boolean[] flags;
    public volatile boolean ready;
    public final long[] timestamps;

    /**
     * timestamps and flags each get one entry per slot.
     */
    public SlotTable(int slotCount) {
        this.lock = new ReentrantLock();
        // The length is fixed here; valid indices run from 0 to slotCount-1, and a negative
        // slotCount throws NegativeArraySizeException.
        this.timestamps = new long[slotCount];
        this.flags = new boolean[slotCount];
        this.evictLock = new ReentrantLock();
    }
}
