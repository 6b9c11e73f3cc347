package app.sync2

/**
 * A sign-in's side step on its success ([kind] picks it). Kind 14 (doOnSuccess; the device-code
 * sign-in, TokenCallback): the signed-in user is in, so the login is tracked, as LoginFlow's
 * LoginSuccessHandler does.
 */
class LoginAction(@JvmField val facade: Any?, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Any> {

    override fun accept(o: Any) {
        when (kind) {
            14 -> (facade as UserAuthHolder).userRepository.analytics.trackLogin()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
