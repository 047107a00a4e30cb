package unnamed

import kotlinx.coroutines.flow.firstOrNull

/**
 * The payment screen's data: the checkout summary of a course and the confirmation of a payment
 * through [paymentFlow], which has the server verify it.
 */
class PaymentRepository(
    private val paymentFlow: PaymentFlow,
    private val courses: CatalogSource,
    private val session: ApiService,
) {
    /**
     * The signed-in student and the course [courseId]. No server order is made here; the order is
     * created when the student pays (PaymentUseCase).
     */
    suspend fun loadCheckout(courseId: String): OrderResponse {
        val customer = session.observeState().firstOrNull() ?: throw CancellationError()
        val course = courses.getCourse(courseId) ?: throw NotFound("Course not found")
        return OrderResponse(customer, course)
    }

    /** Has the payment verified (or the order polled) and the course unlocked; throws otherwise. */
    suspend fun confirmPayment(courseId: String, confirmation: PaymentConfirmation) {
        paymentFlow.confirmPayment(courseId, confirmation)
    }
}
