/*
 * Holds one device record that Gson maps from PascalCase JSON keys such as DeviceId and LastSeen.
 */
package com.galraro.data.user.model

import com.google.gson.annotations.SerializedName

data class AssociatedDevice(
        @SerializedName("DeviceId") var deviceId: Int,
        @SerializedName("UniqueId") var uniqueId: String,
        @SerializedName("DisplayName") var displayName: String,
        @SerializedName("LastSeen") var lastSeen: String
)
