package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class SlotTable {
    public volatile boolean closed;
    public final ReentrantLock evictLock;
    public final ReentrantLock lock;
    public final boolean[] flags;
    public volatile boolean ready;
    public final long[] timestamps;

    /**
     * i is the slot count; timestamps and flags each get one entry per slot.
     */
    public SlotTable(int i) {
        this.lock = new ReentrantLock();
        this.timestamps = new long[i];
        this.flags = new boolean[i];
        this.evictLock = new ReentrantLock();
    }
}
