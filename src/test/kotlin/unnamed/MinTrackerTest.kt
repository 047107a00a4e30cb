package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** MinTracker lowers its minimum while the next observer runs, then restores the earlier one. */
class MinTrackerTest {
    @Test
    fun aHigherSnapshotLeavesTheEarlierMinimum() {
        val tracker = MinTracker()
        tracker.minimum = Version(3)
        val seen = mutableListOf<Long>()
        tracker.next = StateObserver { _, _ -> seen += tracker.minimum.number }
        tracker.track(object : Key {}, Snapshot { Version(5) })
        tracker.track(object : Key {}, Snapshot { Version(1) })
        assertEquals(listOf(3L, 1L), seen)
        assertEquals(3L, tracker.minimum.number)
    }
}
