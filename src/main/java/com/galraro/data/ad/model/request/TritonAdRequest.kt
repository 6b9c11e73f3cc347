/*
 * Request body for a Triton ad lookup; Gson writes each field under the JSON key in its
 * annotation.
 */
package com.galraro.data.ad.model.request

import com.google.gson.annotations.SerializedName
import com.galraro.data.ad.model.AdSourceType

data class TritonAdRequest(
    @SerializedName("TritonLsid") var lsid: String,
    @SerializedName("type") var type: AdSourceType,
    @SerializedName("ObjectId") var id: Int
)
