package unnamed

/**
 * Where the splash screen goes; SplashActivity branches on the ordinal.
 */
enum class StartDestination {
    MAIN,
    AUTH,
    UPDATE,
}
