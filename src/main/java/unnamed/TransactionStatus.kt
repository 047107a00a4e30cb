package unnamed

/**
 * Where a payment of the history stands. The transactions screen picks its label by ordinal:
 * 0 paid, 1 failed, 2 pending.
 */
enum class TransactionStatus {
    PAID,
    FAILED,
    PENDING,
}
