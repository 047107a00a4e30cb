package unnamed

/**
 * Where the payment screen stands. The screen shows a message and an animation for each; paying
 * (again) is offered only when idle, cancelled or failed.
 */
sealed class PaymentStatus

/** The checkout summary is being loaded. */
object InitiatingStatus : PaymentStatus()

/** The summary is shown and the student may pay. */
object IdleStatus : PaymentStatus()

/** Razorpay Checkout is open. */
object ProcessingStatus : PaymentStatus()

/** Razorpay reported the payment; the server is verifying it. */
object ConfirmingStatus : PaymentStatus()

/** The server confirmed the payment: the course is unlocked. */
object SuccessStatus : PaymentStatus()

/** The payment went through but the server has not confirmed it yet. */
object PendingStatus : PaymentStatus()

/** The student closed the checkout. */
object CancelledStatus : PaymentStatus()

/** The payment or its confirmation failed; [reason] is the text shown. */
data class FailedStatus(@JvmField val reason: String) : PaymentStatus()
