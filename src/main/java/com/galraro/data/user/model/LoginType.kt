package com.galraro.data.user.model

/** value is a Login's type as the API names it. */
enum class LoginType(val value: String) {
    DEVICE("Device"), USERNAME("Username"), MSISDN("Msisdn"), FACEBOOK("Facebook")
}
