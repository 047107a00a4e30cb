package unnamed

/**
 * Creates the payment order for a course: a server order with its Razorpay key on the backend
 * side, or the course price alone on the local side.
 */
class PaymentUseCase(private val paymentFlow: PaymentFlow) {
    suspend operator fun invoke(courseId: String): UpiCheckoutParams = paymentFlow.fetchOrder(courseId)
}
