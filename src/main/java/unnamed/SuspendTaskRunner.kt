package unnamed

import com.quabenia.educationlibrary.BuildConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The splash screen's start-up decision (case 4): refresh the app config for at most 1.5 s, gate
 * on the app's version, then go to Main when signed in and to Auth otherwise.
 */
class SuspendTaskRunner(
    private val caseIndex: Byte,
    private val owner: Any?,
    private val argument: Any?
) {
    suspend fun invoke(scope: Any?): Any? {
        return runVersionCheck(argument as SplashViewModel, scope as CoroutineScope)
    }

    private suspend fun runVersionCheck(owner: SplashViewModel, scope: CoroutineScope): StartDestination {
        val startupJob = scope.launch(block = StartupJob(2, null))
        withTimeoutOrNull(1500L, ConfigWait(owner, null, 1))
        startupJob.join()
        val installed = BuildConfig.VERSION_NAME.substringBefore('-')
        val latest = owner.configSource.config.value.latestVersion
        if (latest != null) {
            // Compares the versions part by part; a lower installed version needs an update.
            val localParts = installed.split('.').map { it.toIntOrNull() ?: 0 }
            val remoteParts = latest.split('.').map { it.toIntOrNull() ?: 0 }
            val maxLen = maxOf(localParts.size, remoteParts.size)
            var diff = 0
            for (i in 0 until maxLen) {
                diff = localParts.getOrElse(i) { 0 } - remoteParts.getOrElse(i) { 0 }
                if (diff != 0) break
            }
            if (diff < 0) return StartDestination.UPDATE
        }
        val user = owner.authSource.observeState().firstOrNull()
        return if (user != null) StartDestination.MAIN else StartDestination.AUTH
    }
}
