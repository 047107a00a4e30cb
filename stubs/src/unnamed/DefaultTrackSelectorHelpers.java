// Stands in for the protected and private static helpers of
// androidx.media3.exoplayer.trackselection.DefaultTrackSelector (Media3 1.4.1), which only
// subclasses of DefaultTrackSelector can call: isSupported, getFormatLanguageScore,
// normalizeUndeterminedLanguageToNull, getRoleFlagMatchScore and FORMAT_VALUE_ORDERING. Used by
// TrackCandidate (a copy of DefaultTrackSelector.TextTrackInfo). Same logic as in Media3.
package unnamed;

import android.text.TextUtils;

import androidx.media3.common.Format;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.RendererCapabilities;

import com.google.common.collect.Ordering;

public final class DefaultTrackSelectorHelpers {

  /** Orders format values, with Format.NO_VALUE (-1) before every other value. */
  public static final Ordering<Integer> FORMAT_VALUE_ORDERING =
      Ordering.from(
          (first, second) ->
              first == Format.NO_VALUE
                  ? (second == Format.NO_VALUE ? 0 : -1)
                  : (second == Format.NO_VALUE ? 1 : (first - second)));

  private DefaultTrackSelectorHelpers() {}

  /**
   * True when the format is handled (C.FORMAT_HANDLED, 4), or exceeds the renderer's capabilities
   * (C.FORMAT_EXCEEDS_CAPABILITIES, 3) and that is allowed.
   */
  public static boolean isSupported(int formatSupport, boolean allowExceedsCapabilities) {
    int maskedSupport = RendererCapabilities.getFormatSupport(formatSupport);
    return maskedSupport == 4 || (allowExceedsCapabilities && maskedSupport == 3);
  }

  /**
   * 4 for an exact match, 3 when one language tag starts with the other, 2 for the same main
   * language, 1 for an undetermined format language when allowed, else 0.
   */
  public static int getFormatLanguageScore(
      Format format, String language, boolean allowUndeterminedFormatLanguage) {
    if (!TextUtils.isEmpty(language) && language.equals(format.language)) {
      return 4;
    }
    language = normalizeUndeterminedLanguageToNull(language);
    String formatLanguage = normalizeUndeterminedLanguageToNull(format.language);
    if (formatLanguage == null || language == null) {
      return allowUndeterminedFormatLanguage && formatLanguage == null ? 1 : 0;
    }
    if (formatLanguage.startsWith(language) || language.startsWith(formatLanguage)) {
      return 3;
    }
    String formatMainLanguage = Util.splitAtFirst(formatLanguage, "-")[0];
    String queryMainLanguage = Util.splitAtFirst(language, "-")[0];
    if (formatMainLanguage.equals(queryMainLanguage)) {
      return 2;
    }
    return 0;
  }

  /** Null for an empty language or "und" (C.LANGUAGE_UNDETERMINED), else the language. */
  public static String normalizeUndeterminedLanguageToNull(String language) {
    return TextUtils.isEmpty(language) || TextUtils.equals(language, "und") ? null : language;
  }

  /**
   * Integer.MAX_VALUE for equal non-zero role flags, else the number of preferred flags the track
   * has.
   */
  public static int getRoleFlagMatchScore(int trackRoleFlags, int preferredRoleFlags) {
    if (trackRoleFlags != 0 && trackRoleFlags == preferredRoleFlags) {
      return Integer.MAX_VALUE;
    }
    return Integer.bitCount(trackRoleFlags & preferredRoleFlags);
  }
}
