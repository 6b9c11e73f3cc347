package com.galraro.data.subscription

/** Recorded (not thrown) when a purchase or restore fails, so the failure shows among non-fatals. */
class PaymentNonFatalException : Exception()
