package unnamed

/**
 * What the checkout needs for one purchase: the server order (null when there is none), the
 * Razorpay key id and the amount in paise.
 */
class UpiCheckoutParams(
    @JvmField val orderId: String?,
    @JvmField val keyId: String,
    @JvmField val amount: Long,
)
