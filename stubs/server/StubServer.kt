// Stands in for the app's backend: starts StubBackend on 127.0.0.1 through OkHttp's MockWebServer,
// for tests (StubServer.start()) and by hand (main). Not part of the app.
package stubs.server

import java.io.Closeable
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class StubServer private constructor(val backend: StubBackend, private val server: MockWebServer) : Closeable {

    /** The base URL to give BuildSettings.apiBaseUrl; it ends in '/'. */
    val baseUrl: String = "http://127.0.0.1:${server.port}$BASE_PATH"

    /** The next request the server received, in order of arrival; null after 5 s without one. */
    fun takeRequest(): RecordedRequest? = server.takeRequest(5, TimeUnit.SECONDS)

    override fun close() = server.shutdown()

    companion object {
        const val BASE_PATH = "/api/v1/"

        /** Starts a fresh server with the state of [seed] on 127.0.0.1; port 0 picks a free port. */
        fun start(seed: SeedData = SeedData.load(), port: Int = 0): StubServer {
            val backend = StubBackend(seed, BASE_PATH)
            val server = MockWebServer()
            server.dispatcher = backend
            server.start(InetAddress.getByName("127.0.0.1"), port)
            return StubServer(backend, server)
        }

        /**
         * Runs the server until the process is stopped; the first argument is the port (default
         * 8080). Point the app at the printed URL with -Deducationlibrary.apiBaseUrl=<url>.
         */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(port = args.firstOrNull()?.toInt() ?: 8080)
            println("Stand-in backend: ${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}
