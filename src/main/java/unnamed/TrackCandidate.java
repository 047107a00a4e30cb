/*
 * Scores one text track against the track selector's parameters so that candidates can be sorted.
 * The constructor works out language, role, label and flag scores from the format and the
 * parameters, then decides isSupported. compareTo orders two candidates through a Guava
 * ComparisonChain, where the first field that differs decides the result.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

public final class TrackCandidate extends TrackInfo implements Comparable
{
    public final boolean isSupported;
    public final boolean isExact;
    public final int languageIndex;
    public final int languageScore;
    public final int labelScore;
    /**
     * Role score against the requested mask: MAX_VALUE for an exact non-zero match, otherwise the
     * count of shared bits.
     */
    public final int selectionFlags;
    public final boolean isDefaultRole;
    public final boolean hasAudioFlag;
    public final boolean hasTextFlag;
    public final int bitrateRank;


    public TrackCandidate(int rendererIndex, TrackGroup trackGroup, int trackIndex, DefaultTrackSelector.Parameters parameters,
                       int formatSupport, String language, String reqLanguage)
    {
        super(rendererIndex, trackGroup, trackIndex);
        this.isExact = DefaultTrackSelectorHelpers.isSupported(formatSupport, false);
        // Flags the parameters say to ignore are masked out before the two flag bits are read.
        int flags = this.format.selectionFlags & ~parameters.ignoredTextSelectionFlags;
        ImmutableList preferredLanguages = parameters.preferredTextLanguages;
        this.hasAudioFlag = (flags & 1) != 0;
        this.hasTextFlag = (flags & 2) != 0;

        // Language index
        ImmutableList params;
        // A requested language replaces the preferred language list completely.
        if (reqLanguage != null) {
            params = ImmutableList.of(reqLanguage);
        } else {
            if (preferredLanguages.isEmpty()) {
                params = ImmutableList.of("");
            } else {
                params = preferredLanguages;
            }
        }
        int languageIndex = Integer.MAX_VALUE;
        int languageScore = 0;
        // Takes the first language in list order with a positive score; if only the second
        // language matches, languageIndex is 1. With no match the index stays MAX_VALUE and the
        // score stays 0.
        for (int i = 0; i < params.size(); i++) {
            String lang = (String) params.get(i);
            int score = DefaultTrackSelectorHelpers.getFormatLanguageScore(this.format, lang, false);
            if (score > 0) {
                languageIndex = i;
                languageScore = score;
                break;
            }
        }
        this.languageIndex = languageIndex;
        this.languageScore = languageScore;

        // Role flags
        int selectionFlag = 1088;
        // The mask 1088 applies only when a language was requested; otherwise the wanted mask is
        // 0.
        int selectionFlags = (reqLanguage != null) ? selectionFlag : 0;
        int formatFlags = this.format.roleFlags;
        Ordering formatOrdering = DefaultTrackSelectorHelpers.FORMAT_VALUE_ORDERING;
        boolean partialMatch = (formatFlags == 0 || formatFlags != selectionFlags);
        // With no requested language the mask is 0, so a track with role flags scores 0 shared
        // bits. A track whose flags equal the mask exactly scores MAX_VALUE.
        this.selectionFlags =  (partialMatch) ? Integer.bitCount(formatFlags & selectionFlags) : Integer.MAX_VALUE;

        this.isDefaultRole = (this.format.roleFlags & 1088) != 0;

        this.bitrateRank = DefaultTrackSelectorHelpers.getRoleFlagMatchScore(this.format.roleFlags, parameters.preferredTextRoleFlags);

        // Label and isSupported
        boolean labelUnlabeled = DefaultTrackSelectorHelpers.normalizeUndeterminedLanguageToNull(language) == null;
        this.labelScore = DefaultTrackSelectorHelpers.getFormatLanguageScore(this.format, language, labelUnlabeled);
        // noMatch needs all of the following: no positive language score, no audio flag, and no
        // text flag unless labelScore is positive. When no preferred languages are set, it also
        // needs selectionFlags of at most 0 and bitrateRank at MAX_VALUE.
        boolean noMatch = this.languageScore <= 0
                && (!preferredLanguages.isEmpty() || this.selectionFlags <= 0)
                && (!preferredLanguages.isEmpty() || this.bitrateRank == Integer.MAX_VALUE)
                && !this.hasAudioFlag
                && (!this.hasTextFlag || this.labelScore <= 0);
        // A track that matches is still unsupported unless formatSupport passes the check, which
        // exceedRendererCapabilitiesIfNecessary can relax.
        boolean allowUnsupportedTracks = DefaultTrackSelectorHelpers.isSupported(formatSupport, parameters.exceedRendererCapabilitiesIfNecessary) && !noMatch;
        this.isSupported = allowUnsupportedTracks;
    }

    @Override
    public final int getSelectionEligibility()
    {
        return isSupported ? 1 : 0;
    }

    @Override
    public final boolean isCompatibleForAdaptationWith(TrackInfo candidate)
    {
        TrackCandidate other = (TrackCandidate) candidate;
        // Always false, so text candidates are never grouped for adaptive selection.
        return false;
    }

    public final int compareWith(TrackCandidate other) {
        // Comparison order: isExact, languageIndex, languageScore, selectionFlags,
        // bitrateRank, hasAudioFlag, hasTextFlag, labelScore, isDefaultRole
        ComparisonChain chain = ComparisonChain.start().compareFalseFirst(this.isExact, other.isExact);
        // The reversed order ranks a lower index higher, so an earlier preferred language wins.
        chain = chain.compare(this.languageIndex, other.languageIndex, Ordering.natural().reverse());
        chain = chain.compare(this.languageScore, other.languageScore);
        chain = chain.compare(this.selectionFlags, other.selectionFlags);
        chain = chain.compare(this.bitrateRank, other.bitrateRank, Ordering.natural().reverse());
        chain = chain.compareFalseFirst(this.hasAudioFlag, other.hasAudioFlag);
        // The order depends on this track's languageScore: when it is non-zero the text flag ranks
        // lower, and when it is zero the flag ranks higher.
        chain = chain.compare(this.hasTextFlag, other.hasTextFlag,
                (this.languageScore != 0) ? Ordering.natural().reverse() : Ordering.natural());
        chain = chain.compare(this.labelScore, other.labelScore);
        // The default role counts only when this track's role score is 0, and compareTrueFirst
        // orders true before false.
        if (this.selectionFlags == 0) {
            chain = chain.compareTrueFirst(this.isDefaultRole, other.isDefaultRole);
        }
        return chain.result();
    }

    @Override
    public final int compareTo(Object candidate) {
        return compareWith((TrackCandidate) candidate);
    }
}
