// Stands in for the event sending of Media3's DefaultAnalyticsCollector, whose event-time and send
// methods are private or protected: nextToken gives the time of a new event, post keeps the last
// time of each event flag and hands the event to every listener.
package unnamed;

import android.os.SystemClock;
import android.util.SparseLongArray;

import java.util.concurrent.CopyOnWriteArrayList;

public class MessageQueue {
    /** Told of every posted event. */
    public interface Listener {
        void onEvent(long eventTime, int eventFlag, Object event);
    }

    private final SparseLongArray eventTimes = new SparseLongArray();
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** The time of an event raised now, in elapsed real-time milliseconds. */
    public long nextToken() {
        return SystemClock.elapsedRealtime();
    }

    public void post(long eventTime, int eventFlag, Object event) {
        synchronized (eventTimes) {
            eventTimes.put(eventFlag, eventTime);
        }
        for (Listener listener : listeners) {
            listener.onEvent(eventTime, eventFlag, event);
        }
    }
}
