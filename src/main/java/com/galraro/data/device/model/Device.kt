package com.galraro.data.device.model

import com.google.gson.annotations.SerializedName

/** A device registered to a user; token is the device's secret, sent when it logs in or registers. */
data class Device(
    @SerializedName("UniqueId")
    var uniqueId: String,

    @SerializedName("Token")
    var token: String,

    @SerializedName("DeviceType")
    var type: String,

    @SerializedName("DisplayName")
    var displayName: String,

    @SerializedName("DeviceOS")
    var operatingSystem: String,

    @SerializedName("LastOSVersion")
    var operatingSystemVersion: String,

    @SerializedName("LastAppVersion")
    var appVersion: String,

    @SerializedName("DeviceManufacturer")
    var manufacturer: String,

    @SerializedName("Brand")
    var brand: String,

    @SerializedName("Carrier")
    var carrier: String,

    @SerializedName("Country")
    var country: String?,

    @SerializedName("Language")
    var language: String,

    @SerializedName("TimezoneOffset")
    var timezoneOffset: Int,

    @SerializedName("Referrer")
    var referrer: String?
)
