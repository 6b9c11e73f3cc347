package com.galraro.data.user.model.request

import com.google.gson.annotations.SerializedName

/** The device logging in by its own identity. */
data class AuthDevice(
    @SerializedName("DeviceType") val deviceType: String,
    @SerializedName("DisplayName") val displayName: String,
    @SerializedName("UniqueId") val uniqueId: String,
    @SerializedName("DeviceOS") val deviceOs: String,
    @SerializedName("LastOSVersion") val lastOsVersion: String,
    @SerializedName("LastAppVersion") val lastAppVersion: String,
    @SerializedName("DeviceManufacturer") val deviceManufacturer: String,
    @SerializedName("AppKey") val appKey: String,
    @SerializedName("Carrier") val carrier: String,
    @SerializedName("DeviceCategory") val deviceCategory: String
)
