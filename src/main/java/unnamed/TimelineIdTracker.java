/*
 * Gives string ids to playback sessions, one for each window or ad period, and tracks which
 * session is active. Entries live in idToState under their id. getOrCreateEntry finds the best
 * entry for a window index and period id, or stores a new one with an id from the default
 * generator. onMediaChanged works out the active id for each event and calls maybeUpdateActive,
 * which creates content entries for ads, marks entries as created and fires onSessionActive once
 * per entry. maxSeenIndex holds the last released sequence number, which sets the lowest sequence
 * later events may use.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultPlaybackSessionManager;
import androidx.media3.exoplayer.analytics.PlaybackSessionManager;
import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

import com.google.common.base.Supplier;

import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;
import java.util.Random;

public final class TimelineIdTracker {
    public final Timeline.Window window = new Timeline.Window();
    public final Timeline.Period period = new Timeline.Period();
    public final HashMap idToState = new HashMap();
    public Timeline timeline = Timeline.EMPTY;
    /**
     * -1 means no created entry with a sequence number has been released yet.
     */
    public long maxSeenIndex = -1L;
    public String activeId;
    public static final Random random = new Random();
    public static final Supplier idGenerator = DefaultPlaybackSessionManager.DEFAULT_SESSION_ID_GENERATOR;
    public PlaybackSessionManager.Listener listener;

    /**
     * Records the sequence only for a created entry that has one, then clears the active id. The
     * entry itself stays in idToState.
     */
    public final void markReleased(SessionDescriptor entry) {
        long sequence = entry.windowSequenceNumber;
        if (sequence != -1L && entry.created) {
            this.maxSeenIndex = sequence;
        }

        this.activeId = null;
    }

    public final synchronized String resolveId(Timeline timeline, MediaPeriodId periodId) {
        // Maps the period to its window index through the given timeline, then finds or creates
        // the entry for it.
        return this.getOrCreateEntry(timeline.getPeriodByUid(periodId.periodUid, this.period).windowIndex, periodId).id;
    }

    public final synchronized void onMediaChanged(AnalyticsListener.EventTime event) {
        Timeline eventTimeline = event.timeline;
        int windowIndex = event.windowIndex;
        MediaPeriodId periodId = event.mediaPeriodId;
        boolean empty = eventTimeline.isEmpty();
        String currentId = this.activeId;
        HashMap states = this.idToState;
        // An empty timeline releases the current active entry, if there is one. requireNonNull
        // throws if activeId names no stored entry.
        if (empty) {
            if (currentId != null) {
                SessionDescriptor current = (SessionDescriptor) states.get(currentId);
                Objects.requireNonNull(current);
                this.markReleased(current);
                return;
            }
        } else {
            // Looked up before activeId is replaced, so the ad check below compares against the
            // previous session.
            SessionDescriptor previous = (SessionDescriptor) states.get(currentId);
            this.activeId = this.getOrCreateEntry(windowIndex, periodId).id;
            this.maybeUpdateActive(event);
            if (periodId != null) {
                long sequence = periodId.windowSequenceNumber;
                if (periodId.isAd()) {
                    // The same window sequence with the same ad group and ad index means the same
                    // ad is still playing, so nothing more is done.
                    if (previous != null && previous.windowSequenceNumber == sequence) {
                        MediaPeriodId previousAd = previous.adPeriodId;
                        if (previousAd != null && previousAd.adGroupIndex == periodId.adGroupIndex
                                && previousAd.adIndexInAdGroup == periodId.adIndexInAdGroup) {
                            return;
                        }
                    }
                    // Makes sure a content entry exists for the window that holds the ad.
                    this.getOrCreateEntry(windowIndex, new MediaPeriodId(periodId.periodUid, sequence));
                    this.listener.getClass();
                }
            }
        }
    }

    public final synchronized void maybeUpdateActive(AnalyticsListener.EventTime event) {
        // getClass() throws NullPointerException here if no listener has been set.
        this.listener.getClass();
        if (event.timeline.isEmpty()) {
            return;
        }

        MediaPeriodId periodId = event.mediaPeriodId;
        if (periodId != null) {
            long sequence = periodId.windowSequenceNumber;
            if (sequence != -1L) {
                SessionDescriptor current = (SessionDescriptor) this.idToState.get(activeId);
                long minSequence;
                // The lowest sequence accepted is the active entry's own sequence, or one past
                // maxSeenIndex when it has none. With maxSeenIndex 4 and no active sequence the
                // lowest is 5, so an event at sequence 3 is ignored.
                if (current == null || (minSequence = current.windowSequenceNumber) == -1L) {
                    minSequence = this.maxSeenIndex + 1L;
                }
                if (sequence < minSequence) {
                    return;
                }
            }

            SessionDescriptor current = (SessionDescriptor) this.idToState.get(activeId);
            // An active entry without a sequence number blocks events from other windows.
            if (current != null && current.windowSequenceNumber == -1L && current.windowIndex != event.windowIndex) {
                return;
            }
        }
        SessionDescriptor entry = this.getOrCreateEntry(event.windowIndex, event.mediaPeriodId);
        if (this.activeId == null) {
            this.activeId = entry.id;
        }

        MediaPeriodId eventPeriodId = event.mediaPeriodId;
        if (eventPeriodId != null && eventPeriodId.isAd()) {
            MediaPeriodId adPeriodId = event.mediaPeriodId;
            // Builds the content period id for the ad, with the ad's group index passed as the
            // third constructor argument.
            MediaPeriodId contentPeriodId = new MediaPeriodId(adPeriodId.periodUid, adPeriodId.windowSequenceNumber, adPeriodId.adGroupIndex);
            SessionDescriptor contentEntry = this.getOrCreateEntry(event.windowIndex, contentPeriodId);
            // The created flags make the content entry and the event's own entry each go through
            // their creation step only once.
            if (!contentEntry.created) {
                contentEntry.created = true;
                event.timeline.getPeriodByUid(event.mediaPeriodId.periodUid, this.period);
                this.period.getAdGroupTimeUs(event.mediaPeriodId.adGroupIndex);
                String device = Util.DEVICE;
                this.listener.getClass();
            }
        }

        if (!entry.created) {
            entry.created = true;
            this.listener.getClass();
        }

        // onSessionActive fires once per entry, guarded by its active flag.
        if (entry.id.equals(this.activeId) && !entry.active) {
            entry.active = true;
            this.listener.onSessionActive(event, entry.id);
        }
    }

    /**
     * Scans every entry. Entries without a sequence in the same window first take on the period's
     * sequence, if it is not below their owner's lowest accepted sequence. Matches are then
     * filtered by period, or by window alone when the period has no sequence. Among the matches
     * the lowest sequence wins, while an entry without a sequence always replaces the current
     * best. When nothing matches, a new entry is stored under a fresh id.
     */
    public final SessionDescriptor getOrCreateEntry(int windowIndex, MediaPeriodId periodId) {
        HashMap states = this.idToState;

        SessionDescriptor best = null;
        long lowestSequence = Long.MAX_VALUE;
        for (SessionDescriptor entry : (Collection<SessionDescriptor>) states.values()) {
            long sequence = entry.windowSequenceNumber;
            MediaPeriodId adPeriodId = entry.adPeriodId;

            // Adopt the sequence number for an entry that has none yet
            if (sequence == -1L && windowIndex == entry.windowIndex && periodId != null) {
                long newSequence = periodId.windowSequenceNumber;
                TimelineIdTracker owner = entry.owner;
                SessionDescriptor ownerCurrent = (SessionDescriptor) owner.idToState.get(owner.activeId);
                long minSequence;
                if (ownerCurrent == null || (minSequence = ownerCurrent.windowSequenceNumber) == -1L) {
                    minSequence = owner.maxSeenIndex + 1L;
                }
                if (newSequence >= minSequence) {
                    entry.windowSequenceNumber = newSequence;
                }
            }

            long periodSequence;
            // A period with a sequence must match exactly. A content entry needs a content period
            // with the same sequence; an ad entry needs the same sequence, group and index.
            if (periodId != null && (periodSequence = periodId.windowSequenceNumber) != -1L) {
                boolean mismatch = adPeriodId == null
                        ? periodId.isAd() || periodSequence != entry.windowSequenceNumber
                        : periodSequence != adPeriodId.windowSequenceNumber
                                || periodId.adGroupIndex != adPeriodId.adGroupIndex
                                || periodId.adIndexInAdGroup != adPeriodId.adIndexInAdGroup;
                if (mismatch) {
                    continue;
                }
            } else if (windowIndex != entry.windowIndex) {
                continue;
            }

            long entrySequence = entry.windowSequenceNumber;
            if (entrySequence != -1L && entrySequence >= lowestSequence) {
                // On equal sequences the later entry replaces the best only when both carry ad
                // period ids.
                if (entrySequence == lowestSequence) {
                    String device = Util.DEVICE;
                    if (best.adPeriodId != null && adPeriodId != null) {
                        best = entry;
                    }
                }
                continue;
            }

            best = entry;
            lowestSequence = entrySequence;
        }

        if (best == null) {
            // Ids come from the shared default media3 session id generator.
            String id = (String) idGenerator.get();
            best = new SessionDescriptor(this, id, windowIndex, periodId);
            states.put(id, best);
        }

        return best;
    }

}
