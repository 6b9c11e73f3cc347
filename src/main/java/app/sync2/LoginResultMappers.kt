package app.sync2

import app.signin.status.LoginStatus
import app.signin.status.ResultCode

/** The outcome of a finished device login at start-up: as the device itself, or as its active family profile. */
class LoginResultMappers(private val status: ResultCode) : io.reactivex.functions.Function<Any, Any> {
    override fun apply(o: Any): Any = LoginStatus(status)

    companion object {
        @JvmField val withoutProfile = LoginResultMappers(ResultCode.DEVICE_LOGIN_SUCCESS)
        @JvmField val withProfile = LoginResultMappers(ResultCode.FAMILY_PROFILE_LOGIN_SUCCESS)
    }
}
