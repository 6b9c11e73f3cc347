/*
 * Holds the follow flag that Gson fills from the "IsFollowing" JSON key.
 */
package com.galraro.data.profile.model.response

import com.google.gson.annotations.SerializedName

data class ProfileContext(
        @SerializedName("IsFollowing")
        var isFollowing: Boolean)
