package com.galraro.data.user.model

import G6.b_2

/**
 * lastSeen stays an unparsed string; no date type is applied.
 */
data class AssociatedDevice(
        @b_2("DeviceId") var deviceId: Int,
        @b_2("UniqueId") var uniqueId: String,
        @b_2("DisplayName") var displayName: String,
        @b_2("LastSeen") var lastSeen: String
)
