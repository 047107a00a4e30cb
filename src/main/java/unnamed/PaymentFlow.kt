/*
 * Runs checkout in two steps: fetchOrder supplies the UPI parameters, and confirmPayment then
 * either enrols the user or confirms an order-backed payment. The three untyped fields are cast
 * back to the types of whichever public constructor set kind, so each cast only fits the branch
 * for that kind. Order-backed confirmation first tries signature verification with growing
 * back-off, and falls back to polling the order status.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.OrderDto
import com.quabenia.educationlibrary.data.remote.dto.OrderStatusDto
import com.quabenia.educationlibrary.data.remote.dto.VerifyPaymentDto
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull

/**
 * Checkout steps for one kind of purchase: kind 0 enrols the signed-in user directly,
 * kind 1 goes through a server-side payment order.
 */
class PaymentFlow private constructor(
    private val kind: Byte,
    val service: Any,
    private val gateway: Any,
    private val sink: Any,
) {
    constructor(
        sessionRepository: ApiService,
        courseRepository: CatalogSource,
        enrollmentRepository: SettingsDao,
    ) : this(0, sessionRepository, courseRepository, enrollmentRepository)

    constructor(
        paymentApi: DownloadApi,
        api: ApiErrorMapper,
        successHandler: EventRepository,
    ) : this(1, paymentApi, api, successHandler)

    /**
     * For kind 0, the price comes from the catalogue with no order id and an empty key. A missing
     * course throws NotFound.
     */
    suspend fun fetchOrder(itemId: String): UpiCheckoutParams = when (kind) {
        0.toByte() -> {
            val course = (gateway as CatalogSource).getCourse(itemId)
                ?: throw NotFound("Course not found")
            // No server-side order exists for this kind of purchase.
            UpiCheckoutParams(null, "", course.priceInPaise)
        }
        else -> {
            val order: OrderDto = (gateway as ApiErrorMapper).safeCall { CreateOrderCoroutine(0, this, itemId).run() as OrderDto }
            UpiCheckoutParams(order.orderId, order.keyId, order.amountInPaise)
        }
    }

    /**
     * Expects a gateway that is an ApiErrorMapper, as kind 1 sets it. Makes at most 5 attempts,
     * each followed by a 3-second delay, so an unresolved order returns false after about 15
     * seconds. A non-retryable UploadException returns false at once. A retryable one uses up an
     * attempt with a null status.
     */
    suspend fun pollPaymentStatus(orderId: String): Boolean {
        repeat(5) {
            val status = try {
                val orderStatus: OrderStatusDto =
                    (gateway as ApiErrorMapper).safeCall { CreateOrderCoroutine(1, this, orderId).run() as OrderStatusDto }
                orderStatus.status
            } catch (e: UploadException) {
                if (!e.isRetryable) return false
                null
            }
            // Any other status, including null, falls through to the delay and the next attempt.
            when (status) {
                "PAID" -> return true
                "FAILED" -> throw PaymentException(
                    "PAYMENT_FAILED",
                    "The bank declined this payment.",
                    ErrorCategory.PAYMENT,
                )
            }
            delay(3_000)
        }
        return false
    }

    suspend fun confirmPayment(itemId: String, confirmation: PaymentConfirmation) {
        when (kind) {
            0.toByte() -> {
                // Uses the first value the observed state emits. A null user aborts with
                // CancellationError before any enrolment.
                val user = (service as ApiService).observeState().firstOrNull()
                    ?: throw CancellationError()
                (sink as SettingsDao).enroll(user.id, itemId, confirmation.paymentId)
            }
            else -> {
                val successHandler = sink as EventRepository
                val orderId = confirmation.orderId ?: throw PaymentException(
                    "SIGNATURE_MISSING",
                    "Payment received but not confirmed. Contact support.",
                    ErrorCategory.PAYMENT,
                )
                val signature = confirmation.signature
                // Without a signature, or when verification fails, fall back to polling the order.
                if (signature != null && verifyPaymentWithRetries(orderId, confirmation.paymentId, signature)) {
                    successHandler.notifyChanged()
                    return
                }
                if (!pollPaymentStatus(orderId)) {
                    throw PaymentPendingException(
                        "Payment received. We are still confirming it; your course will unlock within a few minutes.",
                    )
                }
                successHandler.notifyChanged()
            }
        }
    }

    /**
     * Makes up to 3 attempts, waiting 2, 4 and then 6 seconds after each retryable failure. A
     * complete failure therefore returns false after 12 seconds. A non-retryable error is rethrown
     * to the caller instead.
     */
    suspend fun verifyPaymentWithRetries(orderId: String, paymentId: String, signature: String): Boolean {
        repeat(PAYMENT_CONFIRM_ATTEMPTS) { attempt ->
            try {
                (gateway as ApiErrorMapper).safeCall {
                    (service as DownloadApi).verifyPayment(VerifyPaymentDto(orderId, paymentId, signature))
                }
                return true
            } catch (e: UploadException) {
                if (!e.isRetryable) throw e
            }
            delay((attempt + 1) * 2_000L)
        }
        return false
    }

    companion object {
        private const val PAYMENT_CONFIRM_ATTEMPTS = 3
    }
}
