/*
 * Abstract timeline of windows and periods whose defaults describe one placeholder window and one
 * placeholder period. getWindowCount and getPeriodCount return 1, getPeriod fills the same
 * placeholder for every index, and getWindow throws until a subclass overrides it. Window
 * navigation steps through indices in order under repeat modes 0 to 2 and ignores the shuffle
 * flag. getPeriodPositionUs maps a window position to a period uid and an offset. equals and
 * hashCode cover every window, every period with ids and the forward window order.
 */
package unnamed;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.C;
import androidx.media3.common.Timeline.Period;
import androidx.media3.common.Timeline.Window;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public abstract class Timeline {

	public static final EmptyTimeline EMPTY = new EmptyTimeline();

	static {
		// Loads the shared string constants together with this class.
		String unused = Util.DEVICE_DEBUG_INFO;
	}

	public final boolean isEmpty() {
		// Only windows count; a timeline with periods but no windows is still empty.
		return getWindowCount() == 0;
	}

	public int getFirstWindowIndex(boolean shuffleModeEnabled) {
		// -1 means there is no window.
		return isEmpty() ? -1 : 0;
	}

	public int getLastWindowIndex(boolean shuffleModeEnabled) {
		return isEmpty() ? -1 : getWindowCount() - 1;
	}

	/**
	 * Mode 0 returns -1 after the last window, mode 1 repeats the same window, and mode 2 wraps
	 * from last to first. Any other mode goes to Intrinsics.throwIllegalState().
	 */
	public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
		switch (repeatMode) {
			case 0:
				// Example with 3 windows: index 1 moves to 2, and index 2 returns -1.
				return (windowIndex == getLastWindowIndex(shuffleModeEnabled)) ? -1 : windowIndex + 1;
			case 1:
				return windowIndex;
			case 2:
				// Example with 3 windows: index 2 wraps to 0.
				return (windowIndex == getLastWindowIndex(shuffleModeEnabled))
						? getFirstWindowIndex(shuffleModeEnabled)
						: windowIndex + 1;
			default:
				Intrinsics.throwIllegalState();
				return 0;
		}
	}

	public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
		switch (repeatMode) {
			case 0:
				// In mode 0 the first window has no predecessor.
				if (windowIndex == getFirstWindowIndex(shuffleModeEnabled))
					return -1;
				else
					return windowIndex - 1;
			case 1:
				return windowIndex;
			case 2:
				return (windowIndex == getFirstWindowIndex(shuffleModeEnabled))
						? getLastWindowIndex(shuffleModeEnabled)
						: windowIndex - 1;
			default:
				Intrinsics.throwIllegalState();
				return 0;
		}
	}

	public final int getNextPeriodIndex(
			int periodIndex, Period period, Window window, int repeatMode, boolean shuffleModeEnabled) {
		// Finds the window that owns the period. If the period is that window's last, the next
		// period is the first one of the next window under the repeat mode; otherwise it is the
		// following index. Example: periods 0-1 in window 0 and 2-3 in window 1: period 1 leads to
		// 2, and period 3 gives -1 in mode 0 or 0 in mode 2.
		int windowIndex = getPeriod(periodIndex, period, false).windowIndex;
		if (getWindow(windowIndex, window, 0L).lastPeriodIndex == periodIndex) {
			int nextWindowIndex = getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
			if (nextWindowIndex == -1) {
				return -1;
			}
			return getWindow(nextWindowIndex, window, 0L).firstPeriodIndex;
		}
		return periodIndex + 1;
	}

	public int getWindowCount() {
		return 1;
	}

	public Window getWindow(
			int windowIndex,
			Window window,
			long defaultPositionProjectionUs) {
		// Subclasses must override this before equals, hashCode, getNextPeriodIndex or
		// getPeriodPositionUs can be used, because each of them calls it.
		throw new IndexOutOfBoundsException();
	}

	public final void prepareWindow(int windowIndex, Window window) {
		// The returned window is dropped; callers read the window object this call fills.
		getWindow(windowIndex, window, 0L);
	}

	public int getPeriodCount() {
		return 1;
	}

	// Fills the period with placeholder values; ids are only set when requested.
	public Period getPeriod(int periodIndex, Period period, boolean setIds) {
		Integer id;
		Object uid;
		if (setIds) {
			id = 0;
			uid = MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID;
		} else {
			id = null;
			uid = null;
		}
		// periodIndex is not read: every index gets window 0, an unknown duration, position 0 in
		// the window, no ads and the placeholder flag.
		period.set(id, uid, 0, C.TIME_UNSET, 0L, AdPlaybackState.NONE, true);
		return period;
	}

	public int getIndexOfPeriod(Object uid) {
		// Compares by identity, so only that exact uid object maps to period 0; any other uid
		// gives -1.
		if (uid == MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID) {
			return 0;
		}
		return -1;
	}

	public Object getUidOfPeriod(int periodIndex) {
		return MaskingTimeline.MASKING_EXTERNAL_PERIOD_UID;
	}

	public Period getPeriodByUid(Object periodUid, Period period) {
		// An unknown uid gives index -1, which the default getPeriod ignores, so the placeholder
		// period is still returned.
		return getPeriod(getIndexOfPeriod(periodUid), period, true);
	}

	public final Pair getPeriodPosition(
			Window window, Period period, int windowIndex, long windowPositionUs) {
		// Throws NullPointerException when the position cannot be resolved, that is, when the
		// position passed in and the window's default are both unset.
		return Objects.requireNonNull(
				getPeriodPositionUs(window, period, windowIndex, windowPositionUs, 0L));
	}

	public final Pair getPeriodPositionUs(
			Window window,
			Period period,
			int windowIndex,
			long windowPositionUs,
			long defaultPositionProjectionUs) {
		// Rejects window indices outside 0..count-1 before the window is fetched.
		Assertions.checkIndex(windowIndex, 0, getWindowCount());
		getWindow(windowIndex, window, defaultPositionProjectionUs);
		// An unset position falls back to the window's default position; if that is unset too, the
		// result is null.
		if (windowPositionUs == C.TIME_UNSET) {
			windowPositionUs = window.defaultPositionUs;
			if (windowPositionUs == C.TIME_UNSET) {
				return null;
			}
		}
		int periodIndex = window.firstPeriodIndex;
		getPeriod(periodIndex, period, false);
		// Advances while the next period starts at or before the position, stopping at the
		// window's last period. Example: periods starting at 0, 10 and 20 µs with position 15
		// select the second period.
		while (periodIndex < window.lastPeriodIndex
				&& period.positionInWindowUs != windowPositionUs) {
			int nextPeriodIndex = periodIndex + 1;
			if (getPeriod(nextPeriodIndex, period, false).positionInWindowUs > windowPositionUs) {
				break;
			}
			periodIndex = nextPeriodIndex;
		}
		// Fetched again with ids so that period.uid is filled for the returned pair.
		getPeriod(periodIndex, period, true);
		long periodPositionUs = windowPositionUs - period.positionInWindowUs;
		long durationUs = period.durationUs;
		// Clamps the offset into 0..duration-1 when the duration is known, and otherwise only at
		// 0. Example: position 25, period start 20 and duration 3 give min(5, 2) = 2.
		if (durationUs != C.TIME_UNSET) {
			periodPositionUs = Math.min(periodPositionUs, durationUs - 1);
		}
		periodPositionUs = Math.max(0L, periodPositionUs);
		return Pair.create(
				Objects.requireNonNull(period.uid), periodPositionUs);
	}

	@Override
	public final boolean equals(@Nullable Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Timeline)) {
			return false;
		}
		Timeline other = (Timeline) obj;
		// Cheap count checks come first, then windows and periods are compared index by index,
		// then the first and last indices and the forward window order with shuffle on.
		if (other.getWindowCount() != getWindowCount()
				|| other.getPeriodCount() != getPeriodCount()) {
			return false;
		}
		// One scratch window and period per side are reused for every index, and each get call
		// overwrites them before the comparison.
		Window window = new Window();
		Period period = new Period();
		Window otherWindow = new Window();
		Period otherPeriod = new Period();
		for (int i = 0; i < getWindowCount(); i++) {
			if (!getWindow(i, window, 0L).equals(other.getWindow(i, otherWindow, 0L))) {
				return false;
			}
		}
		for (int i = 0; i < getPeriodCount(); i++) {
			if (!getPeriod(i, period, true).equals(other.getPeriod(i, otherPeriod, true))) {
				return false;
			}
		}
		int firstWindowIndex = getFirstWindowIndex(true);
		if (firstWindowIndex != other.getFirstWindowIndex(true)) {
			return false;
		}
		int lastWindowIndex = getLastWindowIndex(true);
		if (lastWindowIndex != other.getLastWindowIndex(true)) {
			return false;
		}
		int windowIndex = firstWindowIndex;
		// Walks forward in repeat mode 0 from the first window to the last; for one window or an
		// empty timeline, first equals last and nothing is walked.
		while (windowIndex != lastWindowIndex) {
			int nextWindowIndex = getNextWindowIndex(windowIndex, 0, true);
			if (nextWindowIndex != other.getNextWindowIndex(windowIndex, 0, true)) {
				return false;
			}
			windowIndex = nextWindowIndex;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		Window window = new Window();
		Period period = new Period();
		// Starts at 217 (7 * 31) plus the window count, then folds in each window, the period
		// count, each period with ids and the forward window order.
		int result = 217 + getWindowCount();
		for (int i = 0; i < getWindowCount(); i++) {
			result = 31 * result + getWindow(i, window, 0).hashCode();
		}
		result = 31 * result + getPeriodCount();
		for (int i = 0; i < getPeriodCount(); i++) {
			result = 31 * result + getPeriod(i, period, true).hashCode();
		}
		int firstWindowIndex = getFirstWindowIndex(true);
		// Mode 0 returns -1 after the last window, which ends the loop; an empty timeline starts
		// at -1 and adds nothing.
		while (firstWindowIndex != -1) {
			result = 31 * result + firstWindowIndex;
			firstWindowIndex = getNextWindowIndex(firstWindowIndex, 0, true);
		}
		return result;
	}
}
