package com.galraro.data.packages.model.response

import G6.b_2

/**
 * Response container.
 */
data class PurchaseCost(
        @b_2("TransactionId")
        var transactionId: String,

        @b_2("ResponseCode")
        var responseCode: String,

        @b_2("ResponseDescription")
        var message: String
)
