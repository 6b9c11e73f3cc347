package app.account

import io.reactivex.Single

/** The account screen's facade: the account load and the parental-control switch. */
interface AccountFacade {

    /** The user; with [authenticate] the device authenticates again first. */
    fun fetchContent(authenticate: Boolean): Single<*>

    fun setParentalControlEnabled(enabled: Boolean)
}
