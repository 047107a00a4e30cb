package unnamed

import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.server.StubServer

/**
 * The app's HTTP stack pointed at a fresh stand-in server, built the way ServiceProvider builds it
 * (cases 5, 6 and 14): Retrofit on BuildSettings.apiBaseUrl with the kotlinx-serialization
 * converter, the logging holder's interceptors, connect 15 s / read 30 s, and ApiErrorMapper.
 * AuthInterceptor and TokenRefreshAuthenticator join the client once TokenStorage and
 * DatabaseHelper exist.
 */
class NetworkStack : AutoCloseable {
    val server: StubServer = StubServer.start()
    val json = Json
    val client: OkHttpClient
    val retrofit: Retrofit
    val mapper = ApiErrorMapper(json)

    init {
        BuildSettings.apiBaseUrl = server.baseUrl
        val logging = InterceptorHolder()
        client = OkHttpClient.Builder()
            .addInterceptor(logging.callLogger)
            .addNetworkInterceptor(logging.headerLogger)
            .connectTimeout(15L, java.util.concurrent.TimeUnit.SECONDS)
            .readTimeout(30L, java.util.concurrent.TimeUnit.SECONDS)
            .build()
        retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(BuildSettings.apiBaseUrl)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
    }

    inline fun <reified T> api(): T = retrofit.create(T::class.java)

    override fun close() = server.close()
}

/** A device key pair as the device keystore would hold it: EC P-256, Base64 X.509 public key. */
class TestDeviceKey(val deviceId: String) {
    private val pair: KeyPair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()

    val publicKey: String = Base64.getEncoder().encodeToString(pair.public.encoded)

    fun sign(message: String): String = Signature.getInstance("SHA256withECDSA").run {
        initSign(pair.private)
        update(message.toByteArray(Charsets.UTF_8))
        Base64.getEncoder().encodeToString(sign())
    }
}
