package com.galraro.data.user

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The check of a code sent by SMS to a mobile number (users/requestotp sends it). */
interface OtpApi {
    @GET("users/validateotp")
    fun verify(@Query("msisdn") msisdn: String, @Query("otp") pin: String): Single<Any>
}
