package com.galraro.data.authentication

/**
 * The sign-in that ends an account creation by OTP ([AuthRepository.execute]): the MSISDN, the code the
 * [otpProvider] sent for it and this device's unique id.
 */
class CreateAccountRequest(
    val repository: AuthRepository,
    val otpProvider: String?,
    val skipDecryption: Boolean,
    val msisdn: String,
    val code: String?,
    val uniqueId: String,
)
