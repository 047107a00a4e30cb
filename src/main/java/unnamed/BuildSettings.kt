package unnamed

/**
 * Settings of this build that the DI graph reads.
 */
object BuildSettings {
    /**
     * The backend's base URL, ending in '/'. The system property educationlibrary.apiBaseUrl
     * overrides it, for example to reach the stand-in server on 127.0.0.1.
     */
    @JvmField
    var apiBaseUrl: String = System.getProperty("educationlibrary.apiBaseUrl") ?: "https://cloud.example/api/v1/"

    /**
     * Chooses between the backend-backed (true) and the local implementations in the DI graph. The
     * backend side, where the server verifies payments and entitlements, stands unless the system
     * property educationlibrary.debugBuild is false.
     */
    @JvmField
    val debugBuild: Boolean = System.getProperty("educationlibrary.debugBuild")?.toBoolean() ?: true
}
