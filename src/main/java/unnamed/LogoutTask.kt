package unnamed

/**
 * The logout of the Profile screen (AccountViewModel.logout and the logout button): the session
 * ends first, then the listeners of AccountViewModel.authEvents are told.
 */
class LogoutTask(private val viewModel: AccountViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(res: Any?) {
        // The sign-out finishes before listeners are told.
        viewModel.apiService.signOut()
        viewModel.logoutEvents.send(Unit)
    }
}
