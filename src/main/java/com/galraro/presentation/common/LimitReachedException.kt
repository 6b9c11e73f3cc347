package com.galraro.presentation.common

/** Thrown when a download would go past the number of offline items the user may keep. */
class LimitReachedException(message: String) : Exception(message)
