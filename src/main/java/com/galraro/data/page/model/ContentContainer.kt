/*
 * Holds a Gson-mapped content value with its share permission and content type; toString lists all
 * three fields in declaration order.
 */
package com.galraro.data.page.model

import com.google.gson.annotations.SerializedName

data class ContentContainer(
    @SerializedName("Value") var value: String,
    @SerializedName("AllowShare") var allowShare: Boolean,
    @SerializedName("ContentType") var contentType: String
) {

    override fun toString(): String {
        return "ContentContainer(value=$value, allowShare=$allowShare, contentType=$contentType)"
    }
}
