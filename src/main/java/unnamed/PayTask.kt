package unnamed

import com.quabenia.educationlibrary.presentation.payment.PaymentViewModel
import kotlinx.coroutines.CoroutineScope

/** The Pay action of the payment screen: SuspendTaskRunner case 3 creates the order. */
class PayTask(private val viewModel: PaymentViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SuspendTaskRunner(3, null, viewModel).invoke(scope)
    }
}
