package unnamed

/** One payment of the student's history (the transactions screen). */
data class PaymentTransaction(
    @JvmField val orderId: String,
    @JvmField val courseId: String,
    @JvmField val courseTitle: String?,
    @JvmField val amountInPaise: Long,
    @JvmField val status: TransactionStatus,
    @JvmField val paymentId: String?,
    @JvmField val createdAtMillis: Long,
)
