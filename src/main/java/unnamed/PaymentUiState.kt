package unnamed

/**
 * What the payment screen shows: the [status], the checkout [details] (null until loaded), the
 * formatted [amount] and whether the Pay button may be offered ([hasKey]).
 */
data class PaymentUiState(
    @JvmField val status: PaymentStatus,
    @JvmField val details: PaymentDetails?,
    @JvmField val amount: String,
    @JvmField val hasKey: Boolean,
)

/** The course being bought and the student who buys it, as the checkout is prefilled. */
data class PaymentDetails(
    @JvmField val courseId: String,
    @JvmField val courseTitle: String,
    @JvmField val studentId: String,
    @JvmField val studentName: String,
    @JvmField val phone: String,
)

/**
 * The checkout summary PaymentRepository loads: the signed-in student ([customer]) and the course
 * to be bought ([order]).
 */
class OrderResponse(
    @JvmField val customer: User,
    @JvmField val order: CourseDetail,
)

/**
 * Build switches of the payment screen. Mock payments are off: only a server order paid through
 * Razorpay unlocks a course.
 */
object PaymentConfig {
    @JvmField
    val mockPayments: Boolean = false
}
