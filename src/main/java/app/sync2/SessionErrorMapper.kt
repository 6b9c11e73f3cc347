package app.sync2

import io.reactivex.Single

/**
 * The last step of a sign-in recovery (AuthErrorHandler): whatever the refreshed user, the failure
 * that started the recovery is emitted again, so the chain still fails after the refresh. kind and
 * session are not read.
 */
class SessionErrorMapper(val kind: Int, val session: AuthHelper, val error: Throwable) :
    io.reactivex.functions.Function<Any, Single<Any>> {
    override fun apply(value: Any): Single<Any> = Single.error(error)
}
