package unnamed

/**
 * What the checkout reports for a payment: the payment id, and the order id and signature
 * Razorpay returns with it (null when it gave none).
 */
data class PaymentConfirmation(
    val paymentId: String,
    val orderId: String?,
    val signature: String?,
)
