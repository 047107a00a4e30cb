package unnamed

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * A MockWebServer with the app's Retrofit set-up over it (kotlinx-json converter, ApiErrorMapper),
 * for the content endpoints the stand-in server does not serve yet.
 */
class MockBackend : AutoCloseable {
    val server = MockWebServer().apply { start() }
    val json = Json
    val client = OkHttpClient()
    val mapper = ApiErrorMapper(json)
    val retrofit: Retrofit = Retrofit.Builder()
        .client(client)
        .baseUrl(server.url("/api/v1/"))
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    fun enqueueJson(body: String, code: Int = 200) =
        server.enqueue(MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body))

    override fun close() = server.shutdown()
}
