package com.galraro.data.subscription.model.request

import com.google.gson.annotations.SerializedName

/**
 * Request body whose single field is serialized as "ProductCode".
 */
data class ProductCode(
        /**
         * Value of the product code
         * **/
        @SerializedName("ProductCode")
        var productCode: String,

        )
