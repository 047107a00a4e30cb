package unnamed

import java.text.NumberFormat
import java.util.Locale

/** Numbers as the screens show them. */
object NumberFormats {
    /** The locale of clock-style numbers, which keep Latin digits in every app language. */
    @JvmField
    val LOCALE: Locale = Locale.US

    /** A whole number grouped for the default locale, e.g. 1234 gives "1,234" in English. */
    @JvmStatic
    fun format(value: Int): String = NumberFormat.getIntegerInstance().format(value.toLong())

    /** Elapsed [millis] as a clock: "m:ss" under an hour, else "h:mm:ss", e.g. 754000 gives "12:34". */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        val seconds = millis / 1000
        return if (seconds >= 3600) {
            String.format(LOCALE, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        } else {
            String.format(LOCALE, "%d:%02d", seconds / 60, seconds % 60)
        }
    }
}
