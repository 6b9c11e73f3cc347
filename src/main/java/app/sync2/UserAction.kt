package app.sync2

/**
 * A sign-in's side step on its failure ([kind] picks it). Kind 9 (doOnError; the device-code
 * sign-in, TokenCallback): a sign-in that failed part way leaves no session behind, as LoginFlow's
 * ErrorStatusMapper and UserIdLoader clear it.
 */
class UserAction(@JvmField val facade: Any?, @JvmField val kind: Int) : io.reactivex.functions.Consumer<Any> {

    override fun accept(o: Any) {
        when (kind) {
            9 -> (facade as UserAuthHolder).userStore.clearAuthToken()
            else -> throw IllegalArgumentException(kind.toString())
        }
    }
}
