package com.galraro.data.device

/** The device the app runs on is not among the user's registered devices. */
class DeviceNotAvailableException : Exception()
