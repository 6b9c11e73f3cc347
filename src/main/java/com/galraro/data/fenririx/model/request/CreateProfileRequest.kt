/*
 * Holds the fields sent to create a profile. Each Gson SerializedName annotation fixes the JSON
 * key, so renaming a Kotlin property leaves the request body unchanged.
 */
package com.galraro.data.fenririx.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only birthYear is nullable, so every other field must be supplied, and Gson by default leaves a
 * null birthYear out of the JSON.
 */
data class CreateProfileRequest(
    @SerializedName("Name")
    val name: String,
    @SerializedName("BirthYear")
    val birthYear: Int?,
    @SerializedName("Password")
    val password: String,
    @SerializedName("ApplicationId")
    val applicationId: Int,
    @SerializedName("DeviceType")
    val deviceType: String,
    @SerializedName("DisplayName")
    val displayName: String,
    @SerializedName("UniqueId")
    val uniqueId: String,
    @SerializedName("DeviceOS")
    val deviceOs: String,
    @SerializedName("LastOSVersion")
    val lastOsVersion: String,
    @SerializedName("LastAppVersion")
    val lastAppVersion: String,
    @SerializedName("DeviceManufacturer")
    val deviceManufacturer: String,
    @SerializedName("Carrier")
    val carrier: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("DeviceCategory")
    val deviceCategory: String
)
