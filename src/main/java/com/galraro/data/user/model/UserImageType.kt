package com.galraro.data.user.model

/** type is the image kind sent with an image upload. */
enum class UserImageType(val type: String) {
    PROFILE("profile"), BACKGROUND("background"), FACEBOOK("facebook"), FAMILY("family")
}
