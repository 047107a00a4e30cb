/*
 * Wires an OkHttpClient and a Retrofit against the given server. It exposes the JSON config,
 * device keys, token storage and error mapper, so tests can call APIs and build repositories on
 * the same parts. The client is built first and retrofit afterwards in init, and the authenticator
 * reaches retrofit only through providers.
 */
package unnamed

import android.content.Context
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.server.StubServer

/**
 * The app's client as ServiceProvider builds it (cases 5, 6, 7, 12, 14): AuthInterceptor and the
 * logging holder as interceptors, TokenRefreshAuthenticator, Retrofit on BuildSettings.apiBaseUrl,
 * pointed at the stand-in [server].
 */
class StubClient(server: StubServer, context: Context) {
    val json = ApiConstants.CONFIG
    val deviceKeys = DatabaseHelper(context)
    val tokens = TokenStorage(context, json, deviceKeys, ClockSource())
    val mapper = ApiErrorMapper(json)
    /**
     * lateinit because the authenticator's Provider lambdas refer to retrofit before init assigns
     * it. They read it only when invoked, and reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var retrofit: Retrofit

    val client: OkHttpClient = run {
        // init reads BuildSettings.apiBaseUrl for the Retrofit base URL, so it must be pointed at
        // this server here first.
        BuildSettings.apiBaseUrl = server.baseUrl
        val logging = InterceptorHolder()
        val authenticator = TokenRefreshAuthenticator(
            tokens,
            ScopedProvider.wrap(Provider { retrofit.create(AuthApi::class.java) }),
            ScopedProvider.wrap(Provider { retrofit.create(AuthService::class.java) }),
            deviceKeys,
        )
        OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(tokens, CacheStore(context)))
            .addInterceptor(logging.callLogger)
            .addNetworkInterceptor(logging.headerLogger)
            .authenticator(authenticator)
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .build()
    }

    init {
        retrofit = Retrofit.Builder()
            .client(client)
            .baseUrl(BuildSettings.apiBaseUrl)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
    }
}
