package app.sync2

/**
 * A failed device-conflict recovery (UserSessionHandler2) drops the session it started, as
 * LoginFlow's UserIdLoader does: kind 1 clears the stored token and the user's data.
 */
class LoginErrorMapper(val manager: AccountManager, val kind: Int) : io.reactivex.functions.Consumer<Any> {
    override fun accept(o: Any) {
        when (kind) {
            1 -> manager.userSettings.clearAuthToken()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
