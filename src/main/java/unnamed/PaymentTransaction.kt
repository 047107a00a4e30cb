package unnamed

/** One payment of the student's history (the transactions screen). */
data class PaymentTransaction(
    val orderId: String,
    val courseId: String,
    val courseTitle: String?,
    val amountInPaise: Long,
    val status: PaymentStatus,
    val paymentId: String?,
    val createdAtMillis: Long,
)
