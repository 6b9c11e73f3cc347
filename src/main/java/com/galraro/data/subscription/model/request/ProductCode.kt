package com.galraro.data.subscription.model.request

import G6.b_2

/**
 * Request body whose single field is serialized as "ProductCode".
 */
data class ProductCode(
        /**
         * Value of the product code
         * **/
        @b_2("ProductCode")
        var productCode: String,

        )
