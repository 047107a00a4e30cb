/*
 * Makes one order call on flow.service cast to DownloadApi: mode 0 creates an order for itemId
 * with a new random UUID on every call, and any other mode fetches the order for itemId.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.CreateOrderDto

import java.util.UUID

class CreateOrderCoroutine(
    private val mode: Byte,
    private val flow: PaymentFlow,
    private val itemId: String,
) {
    suspend fun run(): Any {
        val api = flow.service as DownloadApi
        return when (mode) {
            (0).toByte() -> api.createOrder(UUID.randomUUID().toString(), CreateOrderDto(itemId))
            else -> api.fetchOrder(itemId)
        }
    }
}
