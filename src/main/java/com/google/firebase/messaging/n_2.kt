package com.google.firebase.messaging

import app.signin.status.LoginStatus
import app.signin.status.ResultCode

/**
 * R8-merged functions of the app that stand in for a failed value (onErrorReturn), or make one
 * (fromCallable); kind picks the branch. 23 and 24: a signed-in user whose start-up refresh fails
 * goes in with what is stored.
 */
class n_2(@JvmField val kind: Int) : io.reactivex.functions.Function<Any, Any>, java.util.concurrent.Callable<Any> {
    override fun apply(o: Any): Any = when (kind) {
        23, 24 -> LoginStatus(ResultCode.LOGIN_SUCCESS)
        else -> throw IllegalArgumentException(kind.toString())
    }

    override fun call(): Any = throw IllegalArgumentException(kind.toString())
}
