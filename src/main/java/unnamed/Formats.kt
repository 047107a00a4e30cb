package unnamed

import java.text.DateFormat
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

/** Amounts and dates as the payment screens show them. */
object Formats {
    /** Rupee amounts are grouped the Indian way, e.g. 123456 paise gives "₹1,234.56". */
    @JvmField
    val LOCALE: Locale = Locale("en", "IN")

    @JvmStatic
    fun formatAmount(amountInPaise: Long): String =
        NumberFormat.getCurrencyInstance(LOCALE).format(amountInPaise / 100.0)

    /** A day in the default locale's medium style, e.g. "16 Dec 2026". */
    @JvmStatic
    fun formatDate(millis: Long): String =
        DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(millis))
}
