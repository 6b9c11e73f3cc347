package com.galraro.data.user.model.request

import com.google.gson.annotations.SerializedName

/**
 * The fields the edit-profile form, the consent switch and the consent start send; null fields are left out of the
 * body, so the server keeps them as they are.
 */
data class ProfileUpdate(
    @SerializedName("FirstName") val firstName: String?,
    @SerializedName("LastName") val lastName: String?,
    @SerializedName("DisplayName") val displayName: String?,
    @SerializedName("PrimaryEmail") val email: String?,
    @SerializedName("Gender") val gender: String?,
    @SerializedName("MobileNumber") val mobileNumber: String?,
    @SerializedName("OptedIn") val optedIn: Boolean?,
    /** The consent layer's controller id, under the key the user carries it (User.usercentricsControllerId). */
    @SerializedName("UsercentricsControllerId") val usercentricsControllerId: String? = null
)
