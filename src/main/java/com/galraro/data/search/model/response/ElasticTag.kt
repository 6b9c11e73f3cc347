/*
 * Gson reads a tag's single nullable name from JSON key Name.
 */
package com.galraro.data.search.model.response

import com.google.gson.annotations.SerializedName

data class ElasticTag (
        @SerializedName("Name")
        var name: String?
)
