/*
 * Gson maps the JSON field OTPProvider into a nullable, mutable otpProvider string.
 */
package com.galraro.data.otp.model.response

import com.google.gson.annotations.SerializedName

data class OtpProviderResponse(@SerializedName("OTPProvider") var otpProvider:String?)
