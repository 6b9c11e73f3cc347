package com.galraro.data.track.model.response

import json.SerializedName

/**
 * Maps the server's "IsInCollection" flag to whether the track is favourited.
 */
data class TrackContext(@SerializedName("IsInCollection") var isFavourited : Boolean)
