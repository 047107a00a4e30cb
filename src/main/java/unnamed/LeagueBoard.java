/*
 * Holds one week's league board: the library, the week start, the ranked entries, the current
 * user's entry, the entry just above it, the minutes needed to pass that entry, how many are
 * studying now, the activity feed and the user's anonymity flag. The class only stores these
 * values and compares them. equals, hashCode and toString all read the same nine fields, so two
 * boards are equal exactly when every field matches, and equal boards always give equal hash
 * codes.
 */
package unnamed;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class LeagueBoard {

    public final LeagueInfo      library;
    public final LocalDate       weekStart;
    public final List            entries;
    public final LeagueEntry     you;
    public final LeagueEntry     nextAbove;
    /**
     * you, nextAbove and minutesToPass may be null: equals compares them with Intrinsics.areEqual,
     * and hashCode maps null to 0. library, weekStart, entries and feed are dereferenced directly,
     * so a null in any of them makes equals and hashCode throw.
     */
    public final Integer         minutesToPass;
    public final int             studyingNow;
    public final List            feed;
    public final boolean         youAreAnonymous;

    /**
     * The constructor stores each argument as given, lists included. A caller that later changes
     * entries or feed changes this board's equals, hashCode and toString results too.
     */
    public LeagueBoard(LeagueInfo library, LocalDate weekStart, List entries, LeagueEntry you, LeagueEntry nextAbove, Integer minutesToPass, int studyingNow, List feed, boolean youAreAnonymous) {
        this.library = library;
        this.weekStart = weekStart;
        this.entries = entries;
        this.you = you;
        this.nextAbove = nextAbove;
        this.minutesToPass = minutesToPass;
        this.studyingNow = studyingNow;
        this.feed = feed;
        this.youAreAnonymous = youAreAnonymous;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference short-circuits to true before any field is read. This also makes a
        // board equal to itself even when a non-null-checked field is null.
        if (this != other) {
            if (other instanceof LeagueBoard) {
                LeagueBoard board = (LeagueBoard) other;
                // The fields are compared in declaration order and the && chain stops at the first
                // mismatch. entries and feed use List.equals, so the same elements in a different
                // order are not equal.
                if (this.library.equals(board.library) && this.weekStart.equals(board.weekStart) && this.entries.equals(board.entries) && Intrinsics.areEqual(this.you, board.you) && Intrinsics.areEqual(this.nextAbove, board.nextAbove) && Intrinsics.areEqual(this.minutesToPass, board.minutesToPass) && this.studyingNow == board.studyingNow && this.feed.equals(board.feed) && this.youAreAnonymous == board.youAreAnonymous) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.library.hashCode();
        result = result * 31 + this.weekStart.hashCode();
        result = result * 31 + this.entries.hashCode();
        LeagueEntry you = this.you;
        result = result * 31 + (you == null ? 0 : you.hashCode());
        LeagueEntry nextAbove = this.nextAbove;
        result = result * 31 + (nextAbove == null ? 0 : nextAbove.hashCode());
        Integer minutesToPass = this.minutesToPass;
        result = result * 31 + (minutesToPass != null ? minutesToPass.hashCode() : 0);
        // This folds studyingNow into the usual 31-multiplier chain, with the multiply for the
        // next field done early. With result 10 and studyingNow 5 it gives (310 + 5) * 31 = 9765,
        // and feed's hash is then added. Int overflow wraps silently.
        result = (result * 31 + this.studyingNow) * 31;
        result = (result + this.feed.hashCode()) * 31;
        // Boolean.hashCode gives 1231 for true and 1237 for false. It is added last without
        // another multiply because the line above already multiplied by 31.
        return Boolean.hashCode(this.youAreAnonymous) + result;
    }

    @Override
    public final String toString() {
        return "LeagueBoard(library=" + this.library + ", weekStart=" + this.weekStart + ", entries=" + this.entries + ", you=" + this.you + ", nextAbove=" + this.nextAbove + ", minutesToPass=" + this.minutesToPass + ", studyingNow=" + this.studyingNow + ", feed=" + this.feed + ", youAreAnonymous=" + this.youAreAnonymous + ")";
    }
}
