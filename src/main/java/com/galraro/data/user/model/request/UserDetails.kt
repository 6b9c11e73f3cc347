package com.galraro.data.user.model.request

import com.galraro.data.setting.model.AudioQuality
import com.galraro.data.user.model.User
import com.google.gson.annotations.SerializedName

/**
 * A profile update; null fields are left as they are. birthYear 0 clears the birth year; tags is the
 * comma-separated list of the user's telcos.
 */
data class UserDetails(
    @SerializedName("FirstName") val firstName: String?,
    @SerializedName("LastName") val lastName: String?,
    @SerializedName("Id") val id: String?,
    @SerializedName("MobileNumber") val mobileNumber: String?,
    @SerializedName("Language") val language: String?,
    @SerializedName("BirthYear") val birthYear: Int?,
    @SerializedName("Gender") val gender: String?,
    @SerializedName("AudioQuality") val audioQuality: AudioQuality?,
    @SerializedName("Telcos") val tags: String?,
    @SerializedName("TimeZone") val timeZone: String?,
    @SerializedName("SmsNotifications") val smsNotifications: Boolean?,
    @SerializedName("EmailNotifications") val emailNotifications: Boolean?,
    @SerializedName("PushNotifications") val pushNotifications: Boolean?
) {
    /** Applies the sent fields to the kept user once the server took the update. */
    fun updateUserModel(user: User) {
        firstName?.let { user.firstName = it }
        lastName?.let { user.lastName = it }
        language?.let { user.language = it }
        birthYear?.let { user.birthYear = it }
        gender?.let { user.gender = it }
        audioQuality?.let { user.audioQuality = it }
        tags?.let { user.telcos = it.split(',') }
    }
}
