package unnamed

/** A signed-in session as SessionStarter saves it: the user and whether the account is new. */
data class Session(val user: User, val isNewUser: Boolean) {
    val userId: String get() = user.id
}
