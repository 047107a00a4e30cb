/*
 * Holds the values a new AppSettings is built from. A caller keeps the field defaults or calls
 * copyFrom to take an existing instance's values, then changes the public fields directly. No
 * method here checks them, so any range or consistency rules must be kept by the code that reads
 * the fields.
 */
package unnamed;

import androidx.media3.common.TrackSelectionParameters.AudioOffloadPreferences;

import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Mutable values for a new AppSettings; starts from the defaults (zero, false, empty lists) or,
 * through copyFrom, from an existing instance.
 */
public class AppSettingsBuilder {
    public int firstValue;
    public int secondValue;
    public int thirdValue;
    public int fourthValue;
    public int fifthValue;
    public int sixthValue;

    public boolean firstFlag;
    public boolean secondFlag;

    /**
     * Each list starts as the shared empty ImmutableList. Because such a list cannot be changed,
     * copyFrom can hand over the settings' list objects as they are without letting this builder
     * change them.
     */
    public ImmutableList firstList = ImmutableList.of();
    public ImmutableList secondList = ImmutableList.of();
    public ImmutableList thirdList = ImmutableList.of();
    public ImmutableList fourthList = ImmutableList.of();
    public int seventhValue;
    public ImmutableList fifthList = ImmutableList.of();
    public int eighthValue;
    public ImmutableList sixthList = ImmutableList.of();
    /**
     * Starts at the library's DEFAULT audio offload preferences; copyFrom replaces only the
     * reference.
     */
    public AudioOffloadPreferences options = AudioOffloadPreferences.DEFAULT;
    public ImmutableList seventhList = ImmutableList.of();
    public boolean thirdFlag;
    public ImmutableList eighthList = ImmutableList.of();
    public int ninthValue;
    /**
     * These initializers run for each construction, so every builder gets its own mutable map and
     * set. With raw types, the compiler accepts keys and values of any type.
     */
    public Map overrides = new HashMap();
    public Set disabledTrackTypes = new HashSet();

    public AppSettingsBuilder() {
    }

    /** The same defaults; toBuilder fills them in with copyFrom. */
    public AppSettingsBuilder(int unused) {
    }

    /** Takes every value of settings; the map and set are copied so settings stays unchanged. */
    public void copyFrom(AppSettings settings) {
        firstValue = settings.firstValue;
        secondValue = settings.secondValue;
        thirdValue = settings.thirdValue;
        fourthValue = settings.fourthValue;
        fifthValue = settings.fifthValue;
        sixthValue = settings.sixthValue;
        firstFlag = settings.firstFlag;
        secondFlag = settings.secondFlag;
        firstList = settings.firstList;
        secondList = settings.secondList;
        thirdList = settings.thirdList;
        fourthList = settings.fourthList;
        seventhValue = settings.seventhValue;
        fifthList = settings.fifthList;
        eighthValue = settings.eighthValue;
        sixthList = settings.sixthList;
        options = settings.options;
        seventhList = settings.seventhList;
        thirdFlag = settings.thirdFlag;
        eighthList = settings.eighthList;
        ninthValue = settings.ninthValue;
        // The copies are shallow: entries are shared with settings, but puts and removes here
        // change only the new containers. A null map or set in settings throws
        // NullPointerException here.
        overrides = new HashMap(settings.overrides);
        disabledTrackTypes = new HashSet(settings.disabledTrackTypes);
    }
}
