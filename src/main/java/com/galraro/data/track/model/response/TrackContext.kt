/*
 * Gson maps the JSON "IsInCollection" boolean into isFavourited.
 */
package com.galraro.data.track.model.response

import com.google.gson.annotations.SerializedName

data class TrackContext(@SerializedName("IsInCollection") var isFavourited : Boolean)
