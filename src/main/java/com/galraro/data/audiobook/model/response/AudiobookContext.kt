/*
 * Gson model of a single JSON flag, IsInCollection, exposed as isFavourited.
 */
package com.galraro.data.audiobook.model.response

import com.google.gson.annotations.SerializedName

data class AudiobookContext(@SerializedName("IsInCollection") var isFavourited: Boolean)
