// Stands in for the wave settings of Material's BaseProgressIndicatorSpec (wavy indicators are not
// in Material 1.11): the wave amplitude and wavelengths, and the progress range (as fractions) over
// which the determinate wave is shown.
package unnamed;

public class IndicatorSpec {
    public int waveAmplitude;
    public int wavelengthDeterminate;
    public int wavelengthIndeterminate;
    /** Lowest progress fraction with a full wave. */
    public float minFraction = 0.1f;
    /** Highest progress fraction with a full wave. */
    public float maxFraction = 0.9f;

    /** Whether the indicator (determinate or not) draws a wave that animates in and out. */
    public boolean shouldAnimate(boolean determinate) {
        return waveAmplitude > 0 && (determinate ? wavelengthDeterminate > 0 : wavelengthIndeterminate > 0);
    }
}
