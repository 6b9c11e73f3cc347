package util

import com.galraro.data.user.model.Login
import com.galraro.data.user.model.LoginType

/**
 * True when the user already holds a device login, so the start path's session setup
 * (app.sync2.DeviceRegistrationCheck) registers no device token again.
 */
fun shouldSkipLogin(logins: List<Login>?): Boolean =
    logins.orEmpty().any { it.type == LoginType.DEVICE.value }
