/*
 * Retrofit endpoints for the payment flow: create an order, read an order's status by its id, and
 * send a payment for verification. All of them are suspend calls that return the server's DTOs.
 */
package unnamed

import com.quabenia.educationlibrary.data.remote.dto.CreateOrderDto
import com.quabenia.educationlibrary.data.remote.dto.OrderDto
import com.quabenia.educationlibrary.data.remote.dto.OrderStatusDto
import com.quabenia.educationlibrary.data.remote.dto.VerifiedPaymentDto
import com.quabenia.educationlibrary.data.remote.dto.VerifyPaymentDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Payment orders for course subscriptions.
 */
interface DownloadApi {
    /**
     * The server answers a repeated [idempotencyKey] with the order it created the first time.
     */
    @POST("payments/orders")
    suspend fun createOrder(@Header("Idempotency-Key") idempotencyKey: String, @Body createOrderDto: CreateOrderDto): OrderDto

    /**
     * The orderId value fills the {orderId} path segment, and Retrofit URL-encodes it unless told
     * otherwise.
     */
    @GET("payments/orders/{orderId}")
    suspend fun fetchOrder(@Path("orderId") orderId: String): OrderStatusDto

    /**
     * The request body is serialized by the converter the Retrofit instance was built with.
     */
    @POST("payments/verify")
    suspend fun verifyPayment(@Body verifyPaymentDto: VerifyPaymentDto): VerifiedPaymentDto
}
