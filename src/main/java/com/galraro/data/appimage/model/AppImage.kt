package com.galraro.data.appimage.model

import com.google.gson.annotations.SerializedName
import com.galraro.data.util.LocalisedString

/**
 * A Gson-mapped image entry with a key, a category and a list of LocalisedString values.
 */
class AppImage(@SerializedName("Key") val key: String,
               @SerializedName("Category") val category: String,
               @SerializedName("Values") val values: List<LocalisedString>)
