package unnamed

/** Where a payment stands. */
enum class PaymentStatus {
    PENDING,
    PAID,
    FAILED,
}
