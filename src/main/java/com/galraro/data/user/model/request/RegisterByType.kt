package com.galraro.data.user.model.request

import com.google.gson.annotations.SerializedName

/** Registers a device (and with it a user) by a login of the given type. */
data class RegisterByType(
    @SerializedName("DeviceType") val deviceType: String,
    @SerializedName("DisplayName") val displayName: String,
    @SerializedName("UniqueId") val uniqueId: String,
    @SerializedName("DeviceOS") val deviceOs: String,
    @SerializedName("LastOSVersion") val lastOsVersion: String,
    @SerializedName("LastAppVersion") val lastAppVersion: String,
    @SerializedName("Token") val token: String,
    @SerializedName("Country") val country: String?,
    @SerializedName("Language") val language: String,
    @SerializedName("DeviceManufacturer") val deviceManufacturer: String,
    @SerializedName("AppKey") val appKey: String,
    @SerializedName("TimezoneOffset") val timezoneOffset: Int,
    @SerializedName("Carrier") val carrier: String,
    @SerializedName("Description") val description: String,
    @SerializedName("LoginType") val loginType: String,
    @SerializedName("DeviceCategory") val deviceCategory: String
)
