/*
 * Gson maps a merchant's Name and MerchantId fields into name and id.
 */
package com.galraro.data.packages.model.response

import com.google.gson.annotations.SerializedName

data class Merchant(
        @SerializedName("Name") var name: String,
        @SerializedName("MerchantId") var id: Int)
