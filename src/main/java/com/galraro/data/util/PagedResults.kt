/*
 * Holds one page of JSON results, with its offset, item count and overall total.
 */
package com.galraro.data.util

import com.google.gson.annotations.SerializedName

data class PagedResults<T>(
    @SerializedName("Offset") var offset: Int,
    @SerializedName("Count") var count: Int,
    @SerializedName("Total") var total: Int,
    @SerializedName("Results") var results: List<T>
)
