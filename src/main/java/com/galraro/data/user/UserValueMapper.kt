/*
 * Small value mappers and one logger for Rx chains, chosen by kind and exposed as shared instances
 * in the companion. apply unwraps wrapped booleans, turns device errors into a typed failure, and
 * converts dates and milliseconds. accept ignores kind and logs a date next to the local clock.
 */
package com.galraro.data.user

import com.galraro.data.device.DeviceNotAvailableException
import com.galraro.data.otp.model.MSISDN
import com.galraro.data.otp.model.response.OtpProviderResponse
import com.galraro.data.user.model.PromoCode
import com.galraro.data.util.WrappedValue
import app.launcher.AppLog
import retrofit2.HttpException
import java.util.Date

class UserValueMapper(val kind: Int) : io.reactivex.functions.Function<Any?, Any?>, io.reactivex.functions.Consumer<Any> {

    override fun accept(value: Any) {
        val newDate = value as Date
        AppLog.debug("NTP--> NTP time " + newDate.time)
        AppLog.debug("NTP--> local time " + System.currentTimeMillis())
    }

    override fun apply(value: Any?): Any? {
        when (kind) {
             0 -> return (value as WrappedValue<*>).value as Boolean
             1 -> return true
             // Error recovery: 400 or 403 fail the stream with DeviceNotAvailableException, and
             // any other error becomes a plain false result.
             2 -> {
                val throwable = value as Throwable
                // 403 and 400 mean the device can no longer be used
                return when {
                    throwable is HttpException && (throwable.code() == 403 || throwable.code() == 400) ->
                        io.reactivex.Single.error(DeviceNotAvailableException())
                    else -> io.reactivex.Single.just(false)
                }
            }
             3 -> return (value as PromoCode).action
             5 -> return (value as Date).time
             // Integer division truncates, e.g. 1999 ms gives "1".
             6 -> return ((value as Long) / 1000).toString()
             7 -> return (value as MSISDN).msisdn
             // A null provider maps to "None".
             8 -> return (value as OtpProviderResponse).otpProvider ?: "None"
            10 -> return (value as Date).time
            else -> return ((value as Long) / 1000).toString()
        }
    }

    /**
     * An instance holds no state besides kind, so one of each is shared.
     */
    companion object {
        @JvmField
        val UNWRAP_BOOLEAN = UserValueMapper(0)

        @JvmField
        val TO_TRUE = UserValueMapper(1)

        @JvmField
        val DEVICE_ERROR = UserValueMapper(2)

        @JvmField
        val PROMO_ACTION = UserValueMapper(3)

        @JvmField
        val LOG_NTP_TIME = UserValueMapper(4)

        @JvmField
        val DATE_TO_MILLIS = UserValueMapper(5)

        @JvmField
        val MILLIS_TO_SECONDS = UserValueMapper(6)

        @JvmField
        val MSISDN_VALUE = UserValueMapper(7)

        @JvmField
        val OTP_PROVIDER = UserValueMapper(8)

        @JvmField
        val LOG_NTP_TIME_ALT = UserValueMapper(9)

        @JvmField
        val DATE_TO_MILLIS_ALT = UserValueMapper(10)

        @JvmField
        val MILLIS_TO_SECONDS_ALT = UserValueMapper(11)
    }
}
