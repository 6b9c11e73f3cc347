/*
 * Gson maps the capitalised JSON keys onto a category and its nested sub-categories, each carrying
 * a localised title list and a tag name.
 */
package com.galraro.data.initialisation.model

import com.google.gson.annotations.SerializedName
import com.galraro.data.util.LocalisedString

data class Category(
    @SerializedName("Title") val title: List<LocalisedString>,
    @SerializedName("SubCategories") val subCategories: List<SubCategory>,
    @SerializedName("TagName") val tagName: String
) {
    /**
     * Sub-categories hold no further nesting.
     */
    data class SubCategory(
        @SerializedName("Title") val title: List<LocalisedString>,
        @SerializedName("TagName") val tagName: String
    )
}
