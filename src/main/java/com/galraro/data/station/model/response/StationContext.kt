/*
 * Whether the station is in the collection; Gson maps IsInCollection onto isFavourited.
 */
package com.galraro.data.station.model.response

import com.google.gson.annotations.SerializedName

data class StationContext(@SerializedName("IsInCollection") var isFavourited: Boolean)
