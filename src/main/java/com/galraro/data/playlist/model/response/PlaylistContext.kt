/*
 * Holds the favourite flag that Gson reads from a playlist context response's IsInCollection
 * field.
 */
package com.galraro.data.playlist.model.response

import com.google.gson.annotations.SerializedName

data class PlaylistContext (
  @SerializedName("IsInCollection") var isFavourited: Boolean)
