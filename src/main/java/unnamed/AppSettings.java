/*
 * Holds an immutable snapshot of many integer, boolean and list settings, an audio offload
 * preference, an override map and a set of disabled track types, all read from an
 * AppSettingsBuilder in one constructor pass. toBuilder goes the other way, filling a fresh
 * builder from this instance through copyFrom, so edits are made on a builder and then turned back
 * into a new AppSettings. equals and hashCode cover every field, and the two must be kept in step
 * when a field is added.
 */
package unnamed;

import androidx.media3.common.TrackSelectionParameters.AudioOffloadPreferences;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

public class AppSettings {
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int fourthValue;
    public final int fifthValue;
    public final int sixthValue;

    public final boolean firstFlag;
    public final boolean secondFlag;

  /**
   * The lists are raw ImmutableList, so their element types are not checked when compiling, and
   * equals relies on the element classes' own equals.
   */
  public final ImmutableList firstList;
  public final ImmutableList secondList;
  public final ImmutableList thirdList;
  public final ImmutableList fourthList;
  public final int seventhValue;
  public final ImmutableList fifthList;
  public final int eighthValue;
  public final ImmutableList sixthList;
  public final AudioOffloadPreferences options;
  public final ImmutableList seventhList;
  public final boolean thirdFlag;
  public final ImmutableList eighthList;
  public final int ninthValue;
  public final ImmutableMap overrides;
  public final ImmutableSet disabledTrackTypes;



  static {
    // Runs once, when the class is initialized, building a default instance and discarding it. An
    // exception from the builder or the constructor here surfaces as ExceptionInInitializerError,
    // and later uses of the class then fail.
    AppSettingsBuilder builder = new AppSettingsBuilder();
    new AppSettings(builder);

    // Reading the constant initializes its holder class.
    String mimeType = CodecMimeTypes.DEFAULT;
  }

  /**
   * Most fields take the builder's references directly. The override map and the disabled set go
   * through Guava copyOf, so later changes to the builder's collections do not reach this
   * instance, and a null key, value or element there throws NullPointerException.
   */
  public AppSettings(AppSettingsBuilder builder) {
    firstValue = builder.firstValue;
    secondValue = builder.secondValue;
    thirdValue = builder.thirdValue;
    fourthValue = builder.fourthValue;
    fifthValue = builder.fifthValue;
    sixthValue = builder.sixthValue;
    firstFlag = builder.firstFlag;
    secondFlag = builder.secondFlag;
    firstList = builder.firstList;
    secondList = builder.secondList;
    thirdList = builder.thirdList;
    fourthList = builder.fourthList;
    seventhValue = builder.seventhValue;
    fifthList = builder.fifthList;
    eighthValue = builder.eighthValue;
    sixthList = builder.sixthList;
    options = builder.options;
    seventhList = builder.seventhList;
    thirdFlag = builder.thirdFlag;
    eighthList = builder.eighthList;
    ninthValue = builder.ninthValue;
    overrides = ImmutableMap.copyOf(builder.overrides);
    disabledTrackTypes = ImmutableSet.copyOf(builder.disabledTrackTypes);
  }

  /** Returns a builder initialized with the values of this instance. */
  public AppSettingsBuilder toBuilder() {
    AppSettingsBuilder builder = new AppSettingsBuilder(0);
    builder.copyFrom(this);
    return builder;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // a plain AppSettings, even with identical fields.
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    AppSettings other = (AppSettings) obj;
    // Every list, options, and disabledTrackTypes must be non-null, since equals is called on them
    // directly.
    // Any field added here also needs a matching step in hashCode.
    return firstValue == other.firstValue
        && secondValue == other.secondValue
        && thirdValue == other.thirdValue
        && fourthValue == other.fourthValue
        && secondFlag == other.secondFlag
        && fifthValue == other.fifthValue
        && sixthValue == other.sixthValue
        && firstFlag == other.firstFlag
        && firstList.equals(other.firstList)
        && secondList.equals(other.secondList)
        && thirdList.equals(other.thirdList)
        && fourthList.equals(other.fourthList)
        && seventhValue == other.seventhValue
        && fifthList.equals(other.fifthList)
        && eighthValue == other.eighthValue
        && sixthList.equals(other.sixthList)
        && options.equals(other.options)
        && eighthList.equals(other.eighthList)
        && seventhList.equals(other.seventhList)
        && thirdFlag == other.thirdFlag
        && ninthValue == other.ninthValue
        && overrides.equals(other.overrides)
        && disabledTrackTypes.equals(other.disabledTrackTypes);
  }

  @Override
  public int hashCode() {
    // Int overflow wraps silently, which is harmless for a hash. Example: with firstValue 2 and
    // secondValue 0, result goes 1, then 31 + 2 = 33, then 31 * 33 + 0 = 1023.
    int result = 1;
    result = 31 * result + firstValue;
    result = 31 * result + secondValue;
    result = 31 * result + thirdValue;
    result = 31 * result + fourthValue;
    result = 28629151 * result + (secondFlag ? 1 : 0);
    result = 31 * result + fifthValue;
    result = 31 * result + sixthValue;
    result = 31 * result + (firstFlag ? 1 : 0);
    result = 31 * result + firstList.hashCode();
    result = 31 * result + secondList.hashCode();
    result = 31 * result + thirdList.hashCode();
    result = 961 * result + fourthList.hashCode();
    result = 961 * result + seventhValue;
    result = 31 * result + fifthList.hashCode();
    result = 31 * result + eighthValue;
    result = 31 * result + sixthList.hashCode();
    // The options contribute a fixed hash value.
    result = 31 * result + 29791;
    result = 961 * result + seventhList.hashCode();
    result = 961 * result + (thirdFlag ? 1 : 0);
    result = 31 * result + eighthList.hashCode();
    result = 31 * result + ninthValue;
    // Because the options term is a constant, instances that differ only in options share a hash
    // code but still compare unequal in equals, which the hashCode contract allows.
    result = 28629151 * result + overrides.hashCode();
    result = 31 * result + disabledTrackTypes.hashCode();
    return result;
  }

}
