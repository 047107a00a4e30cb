package unnamed

import androidx.lifecycle.ViewModel

/**
 * What the splash screen decides from: the app config (version gate) and the session (Auth or
 * Main). SuspendTaskRunner case 4 runs the decision.
 */
class SplashViewModel(
    @JvmField val configSource: ErrorReporter,
    @JvmField val authSource: ApiService,
) : ViewModel()
