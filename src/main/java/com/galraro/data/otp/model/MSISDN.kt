/*
 * Wraps a single msisdn string in a data class compared by its content.
 */
package com.galraro.data.otp.model

data class MSISDN(val msisdn: String)
