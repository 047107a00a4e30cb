package unnamed

import java.text.NumberFormat

/** Numbers as the screens show them. */
object NumberFormats {
    /** A whole number grouped for the default locale, e.g. 1234 gives "1,234" in English. */
    @JvmStatic
    fun format(value: Int): String = NumberFormat.getIntegerInstance().format(value.toLong())
}
