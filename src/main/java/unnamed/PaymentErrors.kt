package unnamed

/**
 * What a payment failure is about; PaymentFlow reports only failed payments.
 */
enum class ErrorCategory {
    PAYMENT,
}

/**
 * A payment the bank or the server refused, or one that cannot be confirmed; the message is the
 * text the payment screen shows.
 */
class PaymentException(
    val code: String,
    message: String,
    val category: ErrorCategory,
) : Exception(message)

/**
 * The payment went through but the server has not confirmed it yet.
 */
class PaymentPendingException(message: String) : Exception(message)
