package app.sync2

/**
 * The device-conflict recovery's result (UserSessionHandler2): kind 2 maps the signed-in user to
 * its login status as the start-up sign-in does (LoginResultMapper kind 0).
 */
class SessionResultMapper(val manager: AccountManager, val kind: Int) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = when (kind) {
        2 -> LoginResultMapper(manager, 0).apply(o)
        else -> throw IllegalArgumentException(kind.toString())
    }
}
