package com.galraro.data.packages.model.response

import com.google.gson.annotations.SerializedName

/**
 * Response container.
 */
data class PurchaseCost(
        @SerializedName("TransactionId")
        var transactionId: String,

        @SerializedName("ResponseCode")
        var responseCode: String,

        @SerializedName("ResponseDescription")
        var message: String
)
